// Stand-in for the app's servers (the app's own backend and the video search API),
// used by the tests and the start command only.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The video search endpoint: filters, orders and pages the entries of videos.json. */
final class VideoSearch {
    private static final Pattern PAGE_TOKEN = Pattern.compile("PT(\\d{1,9})");

    static JSONObject search(String rawQuery, JSONArray videos, Set<String> keys)
            throws StubServer.HttpError, JSONException {
        Map<String, String> params = params(rawQuery);
        if (!keys.contains(params.get("key"))) {
            throw new StubServer.HttpError(403, "API key not valid");
        }
        String q = params.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        // An empty or missing q gives a 400 here, though the real search API accepts requests
        // without q.
        if (q.isEmpty()) {
            throw new StubServer.HttpError(400, "q is required");
        }
        String[] words = q.split("\\s+");
        int max = maxResults(params.get("maxResults"));
        Comparator<JSONObject> order = order(params.getOrDefault("order", "relevance"), words);

        List<JSONObject> hits = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) {
            // A video matches only when every query word is a case-insensitive substring of its
            // title or description, not the real service's search.
            if (matchesAll(videos.getJSONObject(i), words)) {
                hits.add(videos.getJSONObject(i));
            }
        }
        hits.sort(order);  // a stable sort: ties keep the catalog order

        int total = hits.size();
        int offset = offset(params.get("pageToken"), total);
        int end = Math.min(total, offset + max);
        JSONArray items = new JSONArray();
        for (JSONObject video : hits.subList(offset, end)) {
            items.put(item(video));
        }
        JSONObject answer = new JSONObject().put("kind", "youtube#searchListResponse");
        if (max > 0 && end < total) {
            // Tokens are readable offsets, PT5 for the sixth hit, where the real API's tokens are
            // opaque strings.
            answer.put("nextPageToken", "PT" + end);
        }
        if (offset > 0) {
            answer.put("prevPageToken", "PT" + Math.max(0, offset - max));
        }
        return answer.put("pageInfo", new JSONObject().put("totalResults", total).put("resultsPerPage", max))
                .put("items", items);
    }

    private static Map<String, String> params(String rawQuery) throws StubServer.HttpError {
        Map<String, String> params = new HashMap<>();
        try {
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nv = pair.split("=", 2);
                params.putIfAbsent(URLDecoder.decode(nv[0], StandardCharsets.UTF_8),
                        nv.length < 2 ? "" : URLDecoder.decode(nv[1], StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new StubServer.HttpError(400, "malformed query string");
        }
        return params;
    }

    private static int maxResults(String value) throws StubServer.HttpError {
        if (value == null) {
            return 5;
        }
        try {
            int max = Integer.parseInt(value);
            if (max >= 0 && max <= 50) {
                return max;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw new StubServer.HttpError(400, "maxResults must be a number from 0 to 50");
    }

    private static Comparator<JSONObject> order(String order, String[] words) throws StubServer.HttpError {
        switch (order) {
            case "relevance":
                // Only relevance ordering is served; the real API's date, rating, title,
                // videoCount and viewCount orders give a 400 here.
                return Comparator.comparingInt((JSONObject v) -> score(v, words)).reversed();
            default:
                throw new StubServer.HttpError(400, "order must be relevance");
        }
    }

    /** Empty or missing token: first page; otherwise "PT" + the offset of a result that exists. */
    private static int offset(String token, int total) throws StubServer.HttpError {
        if (token == null || token.isEmpty()) {
            return 0;
        }
        Matcher m = PAGE_TOKEN.matcher(token);
        if (!m.matches() || Integer.parseInt(m.group(1)) >= total) {
            throw new StubServer.HttpError(400, "invalid pageToken");
        }
        return Integer.parseInt(m.group(1));
    }

    private static boolean matchesAll(JSONObject video, String[] words) {
        String text = (video.optString("title") + "\n" + video.optString("description")).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Occurrences of the query words; a hit in the title counts three times. */
    private static int score(JSONObject video, String[] words) {
        String title = video.optString("title").toLowerCase(Locale.ROOT);
        String description = video.optString("description").toLowerCase(Locale.ROOT);
        int score = 0;
        for (String word : words) {
            score += 3 * count(title, word) + count(description, word);
        }
        return score;
    }

    private static int count(String text, String word) {
        int n = 0;
        for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + word.length())) {
            n++;
        }
        return n;
    }

    private static JSONObject item(JSONObject video) throws JSONException {
        JSONObject medium = new JSONObject().put("url", video.getString("thumb")).put("width", 320)
                .put("height", 180);
        JSONObject snippet = new JSONObject().put("publishedAt", video.getString("publishedAt"))
                .put("title", video.getString("title")).put("description", video.getString("description"))
                .put("thumbnails", new JSONObject().put("medium", medium));
        return new JSONObject().put("kind", "youtube#searchResult")
                .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video.getString("id")))
                .put("snippet", snippet);
    }
}

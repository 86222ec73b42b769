// Stand-in for Firebase Analytics (no analytics service is reached): the app only takes the
// instance.
package com.google.firebase.a;

import android.content.Context;

public final class a {
    private static a instance;

    private a() {
    }

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }
}

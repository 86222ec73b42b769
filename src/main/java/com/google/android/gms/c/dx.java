/*
 * Runs one pass of a fixed bitwise logic network over the words of the shared do_ object. The
 * constructor stores that object, and each call of a reads and overwrites its fields in one
 * straight-line sequence of AND, OR, XOR and AND-NOT steps. Each bit position is computed on its
 * own, so the same circuit runs in parallel across every bit of the words. Some fields are updated
 * by XOR with a freshly built term, and others are overwritten again and again as scratch values.
 * The statement order is therefore part of the result.
 */
package com.google.android.gms.c;

/**
 * Holds no state of its own beyond field a, so any number of instances built on one do_ object all
 * act on the same words.
 */
final class dx implements dq {
    /**
     * Final reference to the word store that the network reads and writes. Every call works on the
     * object given at construction, and any other holder of that object sees the changes.
     */
    final do_ a;
    /**
     * Keeps the given reference as is. A null argument is accepted here, but the first field
     * access in a would then throw NullPointerException.
     */
    dx(do_ state) { a = state; }
    // Bitsliced boolean network that updates the shared state words in place; the byte arrays are not used.
    @Override public void a(byte[] input, byte[] output) {
        // Worked four-bit example: with ap=1011 and I=0110, the AND-NOT gives 1001. XOR with
        // bJ=0011 gives 1010, and OR with bb=0100 gives 1110.
        a.ap &= ~a.I; a.ap ^= a.bJ; a.ap |= a.bb;
        // a.am takes the finished a.ap before a.T folds it in. So a.T flips exactly in the bit
        // positions where the updated a.am is 1.
        a.ap ^= a.ar; a.am ^= a.ap; a.T ^= a.am;
        // Same OR, XOR, OR shape as the a.ap chain, now on a.bk. Its result goes into a.aS, which
        // is then masked by a.k so that every bit where a.k is 0 is cleared.
        a.bk |= a.c; a.bk ^= a.aQ; a.bk |= a.I;
        a.bk ^= a.bW; a.aS ^= a.bk; a.aS &= a.k;
        a.aS ^= a.bL; a.R ^= a.aS; a.aA ^= a.bm;
        // a.E must absorb a.aA before a.aA is overwritten on the same line. After that, the
        // earlier a.aA survives only inside a.E, and every later a.E term depends on it.
        a.E ^= a.aA; a.aA = a.E & a.a; a.bm = a.ak & ~a.aA;
        a.aS = a.ak & a.aA; a.bL = a.ak & a.aA;
        a.bL = a.ac & ~a.bL; a.bk = a.ac & a.aA;
        a.bW = a.a & ~a.aA; a.aQ = a.ak & ~a.bW;
        // The term a.ak & ~a.bW is recomputed for a.am, a.ap and finally a.bW itself. a.bW has to
        // be replaced last, because replacing it sooner would change the first two results.
        a.am = a.ak & ~a.bW; a.am = a.E ^ a.am;
        a.ap = a.ak & ~a.bW; a.ap = a.aA ^ a.ap;
        a.ap |= a.ac; a.bW = a.ak & ~a.bW;
        a.ar = a.E | a.ce; a.ar = a.ch ^ a.ar;
        a.ar ^= a.M; a.bJ = a.be & ~a.E;
        a.bJ &= a.M; a.bJ = a.ch ^ a.bJ; a.bJ &= ~a.g;
        // a.bJ is finished using the a.ar built just above, and only then is a.ar rebuilt from
        // a.ce and a.E. Swapping these steps would feed the new a.ar into a.bJ.
        a.bJ = a.ar ^ a.bJ; a.ar = a.ce & ~a.E;
        a.ar = a.ah ^ a.ar; a.ar &= a.M;
        a.aT = a.E | a.a; a.aJ = a.ak & ~a.aT;
        // Because a.ak & ~a.aT shares no set bits with a.aT, this XOR equals a.aT | a.ak. For
        // example, aT=1100 and ak=1010 give 0010, and XOR with 1100 yields 1110.
        a.aJ = a.aT ^ a.aJ; a.aJ = a.ac & ~a.aJ;
        a.bh = a.ak & a.aT; a.bh = a.E ^ a.bh;
        a.bk = a.bh ^ a.bk; a.bk = a.M | a.bk;
        a.bh = a.ac & a.bh; a.cg = a.aT | a.ac;
        a.bm = a.aT ^ a.bm; a.aT = a.bm ^ a.ac;
        // a.s starts as the bits of a.E outside a.a. It is later narrowed by a.ak and then rebuilt
        // from a.aT, which is itself reassigned to a.E ^ a.a, so each use of a.s depends on where
        // it sits in the sequence.
        a.s = a.E & ~a.a; a.bW = a.s ^ a.bW;
        a.bW &= ~a.ac; a.bW = a.bX ^ a.bW;
        a.bA = a.s ^ a.ak; a.bh = a.bA ^ a.bh;
        a.bA = a.s & ~a.ac; a.bA = a.bm ^ a.bA;
        a.bA = a.M | a.bA; a.aS = a.s ^ a.aS;
        a.bm = a.ak & a.s; a.bm = a.aA ^ a.bm;
        a.bm = a.ac & ~a.bm; a.bm = a.aS ^ a.bm;
        a.bm &= ~a.M; a.bm = a.aT ^ a.bm; a.s = a.ak & a.s;
        a.aT = a.E ^ a.a; a.s = a.aT ^ a.s;
        a.ap = a.s ^ a.ap; a.ap &= ~a.M;
        a.aS = a.ak & a.aT; a.aS = a.aA ^ a.aS;
        a.aV = a.ak & ~a.aT; a.aV = a.aA ^ a.aV;
        // XOR of a.ai with a.ai & ~a.E leaves a.ai & a.E. For example, ai=1100 and E=1010 give
        // 0100, and 1100 ^ 0100 = 1000.
        a.aA = a.ai & ~a.E; a.aA = a.ai ^ a.aA;
        a.aA &= a.M; a.aA = a.E ^ a.aA;
        a.aA &= ~a.g; a.aA = a.E ^ a.aA;
        a.aA = a.o & ~a.aA; a.bR = a.a & ~a.E;
        a.bO = a.ak & a.bR; a.ao = a.ac & ~a.bO;
        a.ao = a.am ^ a.ao; a.ao = a.M | a.ao;
        a.ao = a.bh ^ a.ao; a.bO = a.ac & a.bO;
        a.bO = a.aV ^ a.bO; a.aV = a.ak & a.bR;
        a.aV = a.aT ^ a.aV; a.bL = a.aV ^ a.bL;
        // a.aV is set to a.ak & a.bR twice. The first value, XORed with a.aT, is consumed only by
        // a.bL, so it must be used before the reset.
        a.bL = a.M | a.bL; a.aV = a.ak & a.bR;
        a.aV = a.bR ^ a.aV; a.aV = a.ac & a.aV;
        a.aV = a.s ^ a.aV; a.bA = a.aV ^ a.bA;
        a.bA = a.U & a.bA; a.bA = a.ao ^ a.bA;
        // a.br takes its new value here, and a.cf, a.ay and a.bA are built from it at once. Many
        // later masks such as ~a.br also see this updated word.
        a.br = a.bA ^ a.br; a.cf = a.br | a.cf;
        a.ay = a.ay & ~a.br; a.bA = a.br | a.cb;
        a.ao = a.ac & a.bR; a.ao = a.bX ^ a.ao;
        a.ao &= ~a.M; a.ao = a.bO ^ a.ao;
        a.ao = a.U & ~a.ao; a.ao = a.bm ^ a.ao;
        a.j = a.ao ^ a.j; a.ao = a.j & a.bE;
        // a.bm and a.bO start equal but take different later XOR terms, so merging them would
        // change the results.
        a.bm = a.ao & ~a.bl; a.bO = a.ao & ~a.bl;
        a.bH = a.ao ^ a.bH; a.ao = a.j & ~a.bE;
        a.bX = a.ao & ~a.bl; a.bX = a.ao ^ a.bX;
        a.aV = a.ao ^ a.bl; a.s = a.aL & ~a.aV;
        a.aT = a.aL & a.aV; a.aT = a.bH ^ a.aT;
        a.ao = a.ao & a.aL; a.ao = a.bX ^ a.ao;
        a.bX = a.bE ^ a.j; a.bH = a.bX & ~a.aL;
        a.bV = a.bX ^ a.bV; a.bh = a.aL & a.bV;
        a.am = a.aL & ~a.bV; a.am = a.j ^ a.am;
        // a.aw & ~a.j equals a.bE & ~a.j. For example, bE=1100 and j=1010 give aw=1110, and
        // masking with ~j leaves 0100.
        a.aw = a.bE | a.j; a.bu = a.aw & ~a.j;
        a.bN = a.aL | a.bu; a.bN = a.aV ^ a.bN;
        a.ci = a.bu ^ a.ci; a.bu = a.ci & a.aL;
        a.bu = a.j ^ a.bu; a.ci = a.ci & a.aL;
        a.bm = a.aw ^ a.bm; a.ci = a.bm ^ a.ci;
        a.aI = a.aw ^ a.aI; a.aI &= ~a.aL;
        a.bm = a.j & ~a.bl; a.bm = a.bE ^ a.bm;
        a.bm &= ~a.aL; a.bm = a.bV ^ a.bm;
        a.bV = a.bE & ~a.j; a.bO = a.bV ^ a.bO;
        a.s = a.bO ^ a.s; a.bO = a.bV & ~a.bl;
        a.bO = a.aw ^ a.bO; a.bh = a.bO ^ a.bh;
        a.bH = a.bO ^ a.bH; a.bV &= ~a.bl;
        a.bV = a.j ^ a.bV; a.cc = a.bV ^ a.cc;
        a.bV = a.j ^ a.bl; a.bV = a.aL | a.bV;
        // a.aQ still holds the a.ak & ~a.bW value set near the top. Here it picks up a.bR before
        // being masked by a.ac and merged into a.ap.
        a.bV = a.bX ^ a.bV; a.aQ = a.bR ^ a.aQ;
        a.aQ = a.ac & a.aQ; a.aQ = a.aS ^ a.aQ;
        a.ap = a.aQ ^ a.ap; a.aQ = a.bw ^ a.E;
        a.aQ &= ~a.M; a.aQ = a.bw ^ a.aQ;
        a.aQ = a.g | a.aQ; a.bw = a.ai & ~a.E;
        a.an = a.bw ^ a.an; a.an = a.g | a.an;
        a.aS = a.bw & a.M; a.aS = a.ch ^ a.aS;
        a.aS = a.g | a.aS; a.aS = a.bw ^ a.aS;
        a.aS = a.o & a.aS; a.aS = a.bJ ^ a.aS;
        // The new a.aS drives the long block that follows. The a.H folded in here is read once
        // more further down before a.H is overwritten from a.m, so that read sees this same value.
        a.aS ^= a.H; a.ci &= ~a.aS; a.ci = a.bH ^ a.ci;
        a.bH = a.aS & ~a.P; a.bJ = a.af & a.bH;
        a.bH = a.bH ^ a.af; a.n = a.bH ^ a.n;
        // The OR makes every bit set in a.aS end up set in a.cc, whatever a.cc held before.
        a.cc = a.cc | a.aS; a.bH = a.P | a.aS;
        a.bw = a.af & ~a.bH; a.bw = a.aS ^ a.bw;
        a.bw &= a.d; a.ch = a.af & a.bH;
        a.bR = a.af & ~a.bH; a.bX = a.d & ~a.bR;
        a.bX = a.by ^ a.bX; a.by = a.bH & ~a.aS;
        a.bO = a.bH ^ a.af; a.aw = a.d | a.bO;
        a.bB = a.bH ^ a.bB; a.bw = a.bB ^ a.bw;
        a.bB = a.aS & a.P; a.aV = a.d | a.bB;
        a.aW = a.bB ^ a.af; a.aW = a.aW ^ a.d;
        // a.aS & ~a.bB, with a.bB = a.aS & a.P, equals a.aS & ~a.P. For example, aS=1100 and
        // P=1010 give bB=1000 and a result of 0100.
        a.bI = a.aS & ~a.bB; a.bJ = a.bI ^ a.bJ;
        a.au = a.bI ^ a.au; a.au = a.d | a.au;
        a.au = a.af ^ a.au; a.bU = a.bI ^ a.bU;
        a.bI = a.d & ~a.bU; a.bc = a.P ^ a.aS;
        a.ch = a.bc ^ a.ch; a.ch = a.d | a.ch;
        a.bZ = a.af & a.bc; a.bZ = a.bB ^ a.bZ;
        a.bZ &= ~a.d; a.bZ = a.bU ^ a.bZ;
        a.bU = a.af & a.bc; a.bU = a.by ^ a.bU;
        a.bU = a.d & ~a.bU; a.bc = a.af & ~a.bc;
        a.bc = a.bH ^ a.bc; a.bc = a.d | a.bc;
        a.bc = a.bR ^ a.bc; a.aB = a.aS ^ a.aB;
        a.ch = a.aB ^ a.ch; a.bx = a.aB ^ a.bx;
        a.bu = a.aS | a.bu; a.bu = a.ao ^ a.bu;
        a.ao = a.d & ~a.aS; a.ao = a.bJ ^ a.ao;
        a.s = a.s & ~a.aS; a.s = a.aT ^ a.s;
        a.am = a.am & ~a.aS; a.am = a.bV ^ a.am;
        a.bV = a.af & ~a.aS; a.bV = a.aS ^ a.bV;
        a.bU = a.bV ^ a.bU; a.bV = a.d | a.bV;
        a.bh = a.bh & ~a.aS; a.bh = a.bm ^ a.bh;
        a.aI = a.aS | a.aI; a.aI = a.bN ^ a.aI;
        // This part rebuilds a.ah, a.at and a.bN from a.ax, a.be and a.E. The a.ah from the
        // earlier a.ar chain is replaced here, so earlier reads of it were already done.
        a.bN = a.ax & ~a.E; a.bN = a.ah ^ a.bN;
        a.ah = a.bN & a.M; a.at = a.bN ^ a.at;
        a.bN = a.be & ~a.E; a.bN = a.ce ^ a.bN;
        a.ah = a.bN ^ a.ah; a.ah = a.g | a.ah;
        a.ax = a.ax & ~a.E; a.ax = a.be ^ a.ax;
        // a.ce combines the updated a.E with a.ak before a.ak receives its own XOR update further
        // down. Moving that update above this line would change a.ce.
        a.ax = a.ax & a.M; a.ce = a.E ^ a.ak;
        a.cg = a.ce ^ a.cg; a.bL = a.cg ^ a.bL;
        a.aJ = a.ce ^ a.aJ; a.bk = a.aJ ^ a.bk;
        a.bk = a.U & ~a.bk; a.bk = a.ap ^ a.bk;
        a.l = a.bk ^ a.l; a.bk = a.E | a.ai;
        a.bk = a.aO ^ a.bk; a.ar = a.bk ^ a.ar;
        a.ax = a.bk ^ a.ax; a.ah = a.ax ^ a.ah;
        a.ax = a.E | a.ai; a.ax = a.w ^ a.ax;
        a.ax = a.ax & ~a.M; a.ax = a.g | a.ax;
        a.ax = a.ar ^ a.ax; a.ax = a.o & ~a.ax;
        a.ar = a.E | a.be; a.ar = a.M & a.ar;
        a.ar = a.bN ^ a.ar; a.aQ = a.ar ^ a.aQ;
        // a.D is updated from the finished a.aA chain, and a.aA is immediately reused to hold a.T
        // ^ a.D for the masks that follow.
        a.aA = a.aQ ^ a.aA; a.D = a.aA ^ a.D;
        a.aA = a.T ^ a.D; a.aR = a.D | a.aR;
        a.aR = a.av ^ a.aR; a.av = a.aR & ~a.br;
        a.aR = a.br & ~a.aR; a.bj = a.bj & ~a.D;
        a.bj = a.bg ^ a.bj; a.av = a.bj ^ a.av;
        // a.I is folded here after being used as a mask at the top of the call. Every later read
        // of a.I gets this updated word.
        a.I = a.av ^ a.I; a.aR = a.bj ^ a.aR;
        a.bT = a.aR ^ a.bT; a.bP = a.bP & ~a.D;
        a.bP = a.aH ^ a.bP; a.aH = a.bP & ~a.br;
        a.bP = a.br & ~a.bP; a.aR = a.T & ~a.D;
        // a.bj and a.av both start as a.aR & ~a.L, then take different a.ab-based terms.
        a.bj = a.aR & ~a.L; a.av = a.aR & ~a.L;
        a.bg = a.T & a.D; a.aQ = a.D & ~a.bg;
        a.ar = a.L | a.aQ; a.bN = a.D | a.T;
        a.bN = a.bN & ~a.D; a.bd = a.D | a.bd;
        a.bd = a.bq ^ a.bd; a.aH = a.bd ^ a.aH;
        // a.ak is updated only after all its earlier uses, and a.aa follows from a.bP. Later in
        // this call, a.ak is not read again.
        a.ak = a.aH ^ a.ak; a.bP = a.bd ^ a.bP;
        a.aa = a.bP ^ a.aa; a.bP = a.D & ~a.T;
        a.bs = a.E ^ a.bs; a.aq = a.bs ^ a.aq;
        a.aq = a.aq & ~a.M; a.aq = a.bW ^ a.aq;
        a.aq = a.U & a.aq; a.aq = a.bL ^ a.aq;
        // a.aj is folded here, and the following group mixes it with a.p, a.x, a.F, a.h and a.N.
        // a.aq is reused for a.F | a.aj as soon as its old value has gone into a.aj.
        a.aj = a.aq ^ a.aj; a.aq = a.F | a.aj;
        // a.bL and a.bW begin with the same value a.p & ~a.aj, but each is later XORed with
        // different terms.
        a.bL = a.p & ~a.aj; a.bW = a.p & ~a.aj;
        a.bs = a.p & a.aj; a.bs = a.F & ~a.bs;
        a.bD = a.aj ^ a.bD; a.bd = a.aj & ~a.x;
        a.aH = a.p & a.bd; a.bq = a.aj & ~a.bd;
        a.bk = a.F & ~a.bq; a.aO = a.p & ~a.bd;
        a.aO = a.bd ^ a.aO; a.ap = a.aj & a.x;
        a.aJ = a.ap ^ a.p; a.aq = a.aJ ^ a.aq;
        a.aJ = a.aJ & a.F; a.ce = a.p & a.aj;
        a.cg = a.p & ~a.aj; a.cg = a.cg & a.F;
        a.cg = a.bK ^ a.cg; a.cg = a.h & ~a.cg;
        a.bK = a.p & ~a.aj; a.bK = a.bd ^ a.bK;
        a.bd = a.p & a.aj; a.bd = a.ap ^ a.bd;
        a.bm = a.bd & a.F; a.aT = a.bd & ~a.F;
        a.aT = a.bd ^ a.aT; a.aT = a.h & a.aT;
        a.aT = a.N | a.aT; a.bd = a.p & a.aj;
        a.bJ = a.p & ~a.aj; a.bJ = a.ap ^ a.bJ;
        a.bJ = a.bJ & a.F; a.bJ = a.bD ^ a.bJ;
        // a.bD keeps a.x ^ a.aj for several of the following terms before it is reassigned to a.x
        // & ~a.aj.
        a.bJ = a.h & a.bJ; a.bD = a.x ^ a.aj;
        a.bd = a.bD ^ a.bd; a.bd = a.bd & ~a.F;
        a.bd = a.bK ^ a.bd; a.ap = a.p & ~a.bD;
        a.ap = a.ap & a.F; a.bL = a.bD ^ a.bL;
        a.bm = a.bL ^ a.bm; a.bm = a.h & a.bm;
        a.bm = a.aq ^ a.bm; a.aJ = a.bD ^ a.aJ;
        a.bG = a.aJ ^ a.bG; a.aJ = a.aj & ~a.bg;
        a.bD = a.x & ~a.aj; a.aq = a.F & ~a.bD;
        a.aq = a.bK ^ a.aq; a.aq = a.h & a.aq;
        a.bW = a.bD ^ a.bW; a.bK = a.F & ~a.bW;
        a.bK = a.bq ^ a.bK; a.aq = a.bK ^ a.aq;
        a.aq = a.aq & ~a.N; a.aq = a.bm ^ a.aq;
        // a.Y is folded here, and its new value is used in the a.Y, a.e and a.A masks computed
        // later.
        a.Y = a.aq ^ a.Y; a.bW = a.F & ~a.bW;
        a.bW = a.aO ^ a.bW; a.cg = a.bW ^ a.cg;
        a.bW = a.bD | a.aj; a.ce = a.bW ^ a.ce;
        a.bs = a.ce ^ a.bs; a.bs = a.h & a.bs;
        a.bs = a.bk ^ a.bs; a.bs = a.bs | a.N;
        a.bs = a.bG ^ a.bs; a.bs = a.bs ^ a.C;
        a.aH = a.bW ^ a.aH; a.ap = a.aH ^ a.ap;
        a.bJ = a.ap ^ a.bJ; a.bJ = a.bJ & ~a.N;
        // a.ac is updated only after all its earlier uses as a mask. The later a.ac & ~a.a terms
        // read this new word together with the updated a.a.
        a.bJ = a.cg ^ a.bJ; a.ac = a.bJ ^ a.ac;
        a.bJ = a.p & a.bD; a.bJ = a.bD ^ a.bJ;
        a.bJ = a.h & ~a.bJ; a.bJ = a.bd ^ a.bJ;
        a.aT = a.bJ ^ a.aT; a.G = a.aT ^ a.G;
        a.be = a.be & ~a.E; a.be = a.ai ^ a.be;
        a.be = a.be & a.M; a.be = a.g | a.be;
        a.be = a.at ^ a.be; a.ax = a.be ^ a.ax;
        // Once a.ad has its new value, a.W and a.aN are masked by it. a.W keeps only bits where
        // a.ad is 0, and a.aN keeps only bits where a.ad is 1 and the old a.aN was 0.
        a.ad = a.ax ^ a.ad; a.W = a.W & ~a.ad;
        a.aN = a.ad & ~a.aN; a.ax = a.E | a.ai;
        a.ax = a.M & ~a.ax; a.an = a.ax ^ a.an;
        a.an = a.o & a.an; a.an = a.ah ^ a.an;
        a.Z = a.an ^ a.Z; a.bM = a.Z ^ a.bM;
        // Through the next two ORs, a.ah becomes a.br | a.B | a.f | a.Z, while a.an becomes a.B |
        // a.f | a.Z.
        a.an = a.f | a.Z; a.ah = a.B | a.an;
        a.ah = a.br | a.ah; a.an = a.B | a.an;
        a.ax = a.Z & ~a.f; a.be = a.ax & ~a.B;
        a.at = a.ax & ~a.br; a.aT = a.ax ^ a.B;
        a.aT = a.aT ^ a.br; a.bJ = a.Z & ~a.ax;
        a.bd = a.br | a.bJ; a.bd = a.Z ^ a.bd;
        a.bD = a.bJ ^ a.B; a.bD = a.bD & ~a.br;
        a.bD = a.cb ^ a.bD; a.an = a.bJ ^ a.an;
        a.an = a.an & ~a.br; a.an = a.Z ^ a.an;
        a.bJ = a.ax & ~a.B; a.cb = a.B | a.ax;
        a.ay = a.cb ^ a.ay; a.cb = a.Z & ~a.B;
        a.cg = a.Z & a.f; a.ap = a.f ^ a.Z;
        a.aH = a.ap & ~a.B; a.aH = a.cg ^ a.aH;
        a.cf = a.aH ^ a.cf; a.aH = a.ap & ~a.B;
        a.aH = a.ax ^ a.aH; a.cb = a.ap ^ a.cb;
        a.cb = a.br | a.cb; a.ax = a.f & ~a.Z;
        a.cg = a.B | a.ax; a.cg = a.ap ^ a.cg;
        a.cb = a.cg ^ a.cb; a.cg = a.B | a.ax;
        a.cg = a.f ^ a.cg; a.bW = a.br | a.cg;
        a.at = a.cg ^ a.at; a.cg = a.ax | a.Z;
        a.bG = a.cg & ~a.B; a.bA = a.bG ^ a.bA;
        a.ah = a.bG ^ a.ah; a.bG = a.cg & ~a.B;
        a.bG = a.Z ^ a.bG; a.bW = a.bG ^ a.bW;
        a.bG = a.cg & ~a.B; a.bG = a.ap ^ a.bG;
        a.bG = a.br | a.bG; a.bJ = a.cg ^ a.bJ;
        a.bG = a.bJ ^ a.bG; a.bJ = a.ax & ~a.B;
        a.bJ = a.ap ^ a.bJ; a.bJ = a.br | a.bJ;
        a.bJ = a.bM ^ a.bJ; a.be = a.ax ^ a.be;
        // This part starts from a.r, a.b, a.z and a.H as held in the state, and rebuilds a.aC
        // before a.m is folded.
        a.be = a.be ^ a.br; a.b = a.r & ~a.b;
        a.z = a.b & ~a.z; a.z = a.H & ~a.z;
        a.aC = a.z ^ a.aC; a.aC = a.aC | a.al;
        a.aC = a.aZ ^ a.aC; a.m = a.aC ^ a.m;
        a.aC = a.m & ~a.aX; a.aC = a.aC & ~a.K;
        a.aZ = a.m & a.e; a.aZ = a.u ^ a.aZ;
        // a.H is overwritten here after its earlier value has been read into a.aS and a.z. From
        // this point on, a.H is a scratch value built from a.m and a.bi.
        a.z = a.e ^ a.m; a.H = a.m & ~a.bi;
        a.H = a.bi ^ a.H; a.H = a.H | a.K;
        a.b = a.m & a.e; a.b = a.as ^ a.b;
        a.as = a.m & ~a.bQ; a.as = a.bi ^ a.as;
        a.r = a.as | a.K; a.r = a.z ^ a.r;
        a.as = a.as | a.K; a.as = a.b ^ a.as;
        a.as = a.C | a.as; a.b = a.m & ~a.u;
        a.b = a.aU ^ a.b; a.H = a.b ^ a.H;
        a.ba = a.m & a.ba; a.ba = a.K | a.ba;
        a.b = a.m & ~a.e; a.b = a.bQ ^ a.b;
        a.ba = a.b ^ a.ba; a.as = a.ba ^ a.as;
        a.bz = a.m & ~a.bz; a.bz = a.aX ^ a.bz;
        a.aC = a.bz ^ a.aC; a.bz = a.m & ~a.bQ;
        a.bz = a.bz & ~a.K; a.bz = a.aZ ^ a.bz;
        a.bz = a.bz & ~a.C; a.bz = a.r ^ a.bz;
        a.bQ = a.m & a.bQ; a.bQ = a.bi ^ a.bQ;
        a.az = a.bQ ^ a.az; a.az = a.C | a.az;
        a.az = a.H ^ a.az; a.H = a.ag & ~a.az;
        // a.al is folded here, and the block below derives many masks from a.al, a.F, a.N and a.ad
        // before a.E is updated.
        a.H = a.as ^ a.H; a.al = a.H ^ a.al;
        a.H = a.F & ~a.al; a.bi = a.N & ~a.H;
        a.r = a.H ^ a.N; a.r = a.r & ~a.ad;
        a.aZ = a.N & a.H; a.aZ = a.aZ & ~a.ad;
        a.aZ = a.H ^ a.aZ; a.aX = a.F & ~a.H;
        a.ba = a.N & ~a.aX; a.ba = a.aX ^ a.ba;
        a.aX = a.N & ~a.aX; a.aX = a.ad | a.aX;
        a.b = a.N & ~a.H; a.aU = a.al ^ a.F;
        a.z = a.N & a.aU; a.z = a.H ^ a.z;
        a.bM = a.N & a.aU; a.ap = a.aU ^ a.N;
        a.ap = a.ap & ~a.ad; a.bi = a.aU ^ a.bi;
        a.aX = a.bi ^ a.aX; a.aU = a.N & ~a.aU;
        a.aU = a.H ^ a.aU; a.W = a.aU ^ a.W;
        a.W = a.V & ~a.W; a.aU = a.al & a.F;
        a.aU = a.N & a.aU; a.aU = a.F ^ a.aU;
        a.aU = a.ad | a.aU; a.H = a.N & ~a.al;
        a.aU = a.H ^ a.aU; a.bu = a.al & ~a.bu;
        a.bu = a.am ^ a.bu; a.m = a.bu ^ a.m;
        a.ci = a.ci & ~a.al; a.ci = a.aI ^ a.ci;
        // a.E receives its second update in this call. The a.ai, a.w and a.o terms below all read
        // this new value, not the one set at the start.
        a.E = a.ci ^ a.E; a.ci = a.al | a.F;
        a.bo = a.ci ^ a.bo; a.bu = a.ad & ~a.bo;
        a.bu = a.ba ^ a.bu; a.bu = a.V & ~a.bu;
        a.bo = a.ad | a.bo; a.am = a.ad & ~a.ci;
        a.am = a.bi ^ a.am; a.am = a.V & a.am;
        a.bi = a.N & a.al; a.bh = a.al & ~a.bh;
        // a.A is folded here, and the a.I and a.A combinations right after use the updated a.I
        // from earlier in the call.
        a.bh = a.aI ^ a.bh; a.A = a.bh ^ a.A;
        a.bh = a.Y & a.A; a.aI = a.I ^ a.A;
        a.H = a.I & a.A; a.cg = a.I & ~a.A;
        a.bk = a.A | a.cg; a.ce = a.A & ~a.I;
        a.aO = a.A | a.I; a.aq = a.N & ~a.al;
        a.aq = a.al ^ a.aq; a.bm = a.aq & ~a.ad;
        a.cc = a.al & a.cc; a.cc = a.s ^ a.cc;
        a.O = a.cc ^ a.O; a.bt = a.al ^ a.bt;
        a.aN = a.bt ^ a.aN; a.ap = a.bt ^ a.ap;
        a.ap = a.V & a.ap; a.ap = a.aN ^ a.ap;
        a.aN = a.al & ~a.F; a.bM = a.aN ^ a.bM;
        a.r = a.bM ^ a.r; a.W = a.r ^ a.W;
        a.bv = a.aN ^ a.bv; a.bv = a.bv & ~a.ad;
        a.bv = a.z ^ a.bv; a.bv = a.V & a.bv;
        a.bv = a.aZ ^ a.bv; a.bv = a.aL | a.bv;
        a.bi = a.aN ^ a.bi; a.bi = a.V & ~a.bi;
        a.bi = a.aX ^ a.bi; a.bv = a.bi ^ a.bv;
        // a.i takes the finished a.bv term. a.bv is then immediately reused as scratch for the
        // a.bu chain.
        a.i = a.bv ^ a.i; a.bv = a.N & a.aN;
        a.bv = a.aN ^ a.bv; a.bv = a.bv & ~a.ad;
        a.bv = a.ci ^ a.bv; a.bu = a.bv ^ a.bu;
        a.bu = a.bu & ~a.aL; a.bu = a.W ^ a.bu;
        a.bu = a.bu ^ a.ag; a.b = a.aN ^ a.b;
        a.bm = a.b ^ a.bm; a.am = a.bm ^ a.am;
        a.aN = a.F | a.aN; a.bm = a.aN ^ a.N;
        a.bm = a.bm & ~a.ad; a.bm = a.aq ^ a.bm;
        a.bm = a.V & ~a.bm; a.bm = a.aU ^ a.bm;
        a.bm = a.aL | a.bm; a.bm = a.ap ^ a.bm;
        // a.ai is updated before its several combinations with the new a.E. These are kept in
        // a.bm, a.ap, a.aU, a.aq, a.b and a.W for the later a.w and a.o parts.
        a.ai = a.bm ^ a.ai; a.bm = a.E | a.ai;
        a.bm = a.ai ^ a.bm; a.ap = a.ai & ~a.E;
        a.aU = a.ai & ~a.bs; a.aq = a.ai & ~a.E;
        a.b = a.E | a.ai; a.W = a.ai & ~a.E;
        a.aN = a.N & a.aN; a.aN = a.ci ^ a.aN;
        a.bo = a.aN ^ a.bo; a.bo = a.V & a.bo;
        a.aN = a.ad | a.aN; a.aN = a.ba ^ a.aN;
        a.bo = a.aN ^ a.bo; a.bo = a.bo & ~a.aL;
        // a.k is folded here. It then serves as the mask, through & ~a.k or | a.k, in the a.bb
        // part further down.
        a.bo = a.am ^ a.bo; a.k = a.bo ^ a.k;
        a.az = a.az & ~a.ag; a.az = a.as ^ a.az;
        // a.ab is updated, and the next several terms mix it with a.D, a.T, a.bg and a.L before
        // a.c is folded.
        a.ab = a.az ^ a.ab; a.az = a.D ^ a.ab;
        a.az = a.az & ~a.L; a.as = a.ab & a.bg;
        a.as = a.as & ~a.L; a.bo = a.ab & a.bP;
        a.bo = a.aA ^ a.bo; a.bo = a.bo & ~a.L;
        a.am = a.ab & a.aA; a.am = a.aA ^ a.am;
        a.aN = a.ab & ~a.D; a.aN = a.aN & a.L;
        a.ba = a.ab & ~a.T; a.bj = a.ba ^ a.bj;
        a.bj = a.aj & a.bj; a.ba = a.ab & ~a.T;
        a.ba = a.aQ ^ a.ba; a.bo = a.ba ^ a.bo;
        a.bj = a.bo ^ a.bj; a.bj = a.bj | a.h;
        a.bo = a.aR ^ a.ab; a.bo = a.bo ^ a.L;
        a.ba = a.ab & ~a.D; a.ba = a.D ^ a.ba;
        a.ci = a.ba & ~a.L; a.ci = a.aA ^ a.ci;
        a.ba = a.L | a.ba; a.ba = a.ab ^ a.ba;
        a.ba = a.aj & a.ba; a.ba = a.ci ^ a.ba;
        // a.c takes the finished a.bj term. The following masks with ~a.bT are reused copies of
        // the same value.
        a.bj = a.ba ^ a.bj; a.c = a.bj ^ a.c;
        a.bj = a.c & ~a.bT; a.ba = a.c & ~a.bT;
        a.ci = a.cg & a.c; a.ci = a.k | a.ci;
        a.bv = a.c & ~a.bT; a.bv = a.c ^ a.bv;
        a.bi = a.aI & ~a.c; a.aX = a.c & ~a.ce;
        a.aX = a.aX & ~a.k; a.aZ = a.ab & ~a.D;
        a.aZ = a.bg ^ a.aZ; a.av = a.aZ ^ a.av;
        a.av = a.aj & a.av; a.aZ = a.ab & a.bg;
        a.aZ = a.aA ^ a.aZ; a.z = a.ab & a.T;
        a.aN = a.z ^ a.aN; a.aN = a.aj & a.aN;
        a.aN = a.as ^ a.aN; a.aN = a.h | a.aN;
        a.z = a.L | a.z; a.z = a.am ^ a.z;
        a.av = a.z ^ a.av; a.aR = a.ab & a.aR;
        a.aR = a.D ^ a.aR; a.ar = a.aR ^ a.ar;
        a.ar = a.aj & ~a.ar; a.bP = a.bP ^ a.ab;
        a.aR = a.ab & ~a.bg; a.aR = a.bN ^ a.aR;
        a.aR = a.L & ~a.aR; a.aR = a.aZ ^ a.aR;
        a.aJ = a.aR ^ a.aJ; a.aN = a.aJ ^ a.aN;
        // a.e is folded here, then combined with a.Y and a.A into the many a.bN, a.z and a.aJ
        // variants used for a.q below.
        a.e = a.aN ^ a.e; a.aN = a.m & a.e;
        a.aJ = a.e & a.A; a.aR = a.Y & a.aJ;
        a.bh = a.aJ ^ a.bh; a.bN = a.e & ~a.A;
        a.z = a.e & ~a.bN; a.am = a.Y & ~a.z;
        a.as = a.Y & ~a.bN; a.r = a.Y & a.bN;
        a.bM = a.Y & a.bN; a.bt = a.Y & a.bN;
        a.bt = a.A ^ a.bt; a.aR = a.bN ^ a.aR;
        a.cc = a.Y & a.bN; a.bN = a.Y & ~a.bN;
        a.bN = a.A ^ a.bN; a.s = a.Y & ~a.e;
        a.s = a.e ^ a.s; a.bK = a.A ^ a.e;
        a.as = a.bK ^ a.as; a.bq = a.Y & ~a.bK;
        a.bq = a.aJ ^ a.bq; a.aJ = a.Y & a.bK;
        a.aJ = a.z ^ a.aJ; a.z = a.A | a.e;
        a.cc = a.z ^ a.cc; a.am = a.z ^ a.am;
        a.bL = a.Y & ~a.e; a.bL = a.bK ^ a.bL;
        a.aB = a.Y & ~a.e; a.aB = a.z ^ a.aB;
        a.z = a.A & ~a.e; a.bR = a.Y & a.z;
        a.bM = a.z ^ a.bM; a.bH = a.z | a.e;
        a.by = a.Y & a.bH; a.by = a.bK ^ a.by;
        a.bB = a.Y & a.bH; a.bB = a.A ^ a.bB;
        a.bY = a.ab & ~a.aQ; a.bY = a.aA ^ a.bY;
        a.bY = a.L | a.bY; a.bY = a.aZ ^ a.bY;
        a.ar = a.bY ^ a.ar; a.ar = a.ar & ~a.h;
        // a.q is folded here, and its combinations with a.G are saved in a.ar, a.av, a.bY and
        // a.aZ.
        a.ar = a.av ^ a.ar; a.q = a.ar ^ a.q;
        a.ar = a.q & ~a.G; a.ar = a.G ^ a.ar;
        a.av = a.q & ~a.G; a.bY = a.G ^ a.q;
        a.aZ = a.q & a.G; a.aQ = a.ab & ~a.aQ;
        a.aQ = a.bg ^ a.aQ; a.az = a.aQ ^ a.az;
        a.aQ = a.aj & ~a.az; a.aQ = a.bo ^ a.aQ;
        a.az = a.aj & a.az; a.bo = a.T ^ a.ab;
        a.bo = a.bo & ~a.L; a.bo = a.bP ^ a.bo;
        a.az = a.bo ^ a.az; a.az = a.az & ~a.h;
        // a.w is folded here, and a.az is reused to hold a.ai | a.w for the a.W update that
        // follows.
        a.az = a.aQ ^ a.az; a.w = a.az ^ a.w;
        a.az = a.ai | a.w; a.W = a.az ^ a.W;
        a.aQ = a.az & ~a.ai; a.aQ = a.E | a.aQ;
        a.bo = a.w & a.ai; a.bP = a.E | a.bo;
        a.bP = a.az ^ a.bP; a.bg = a.E | a.bo;
        a.aA = a.ai & ~a.bo; a.bC = a.aA ^ a.E;
        a.aq = a.w ^ a.aq; a.aE = a.w ^ a.ai;
        a.aD = a.E | a.aE; a.aD = a.bo ^ a.aD;
        a.aY = a.aE & ~a.E; a.aY = a.az ^ a.aY;
        a.az = a.w & ~a.ai; a.bg = a.az ^ a.bg;
        a.ae = a.az & ~a.E; a.ae = a.ai ^ a.ae;
        // a.bp keeps a.az & ~a.E, and a.az is then given the same value before being XORed with
        // a.aE.
        a.bp = a.az & ~a.E; a.az = a.az & ~a.E;
        a.az = a.aE ^ a.az; a.aK = a.bQ ^ a.aK;
        a.aK = a.C | a.aK; a.aK = a.aC ^ a.aK;
        a.aC = a.ag & ~a.aK; a.aC = a.bz ^ a.aC;
        // a.X is folded here, and the following OR and AND-NOT steps with a.X and a.bE rebuild
        // a.bI, a.au, a.bU and a.aw.
        a.X = a.aC ^ a.X; a.bI = a.X | a.bI;
        a.bI = a.aV ^ a.bI; a.bI = a.bE | a.bI;
        a.au = a.X | a.au; a.au = a.bx ^ a.au;
        a.bU = a.X | a.bU; a.bU = a.ao ^ a.bU;
        a.bU = a.bU & ~a.bE; a.bO = a.bO & ~a.X;
        a.bO = a.aW ^ a.bO; a.aw = a.X | a.aw;
        a.aw = a.bc ^ a.aw; a.aw = a.bE | a.aw;
        // a.o is folded, and a.bO is immediately reused for the bits of a.b outside the new a.o.
        a.aw = a.bO ^ a.aw; a.o = a.aw ^ a.o;
        a.aw = a.o | a.E; a.bO = a.b & ~a.o;
        a.bZ = a.X | a.bZ; a.bZ = a.ch ^ a.bZ;
        // a.a receives its update after every earlier read. The masks that follow, such as a.ac &
        // ~a.a, use the new value.
        a.bI = a.bZ ^ a.bI; a.a = a.bI ^ a.a;
        a.bI = a.G & ~a.a; a.bI = a.i & ~a.bI;
        a.bZ = a.ac & ~a.a; a.ch = a.ac & ~a.a;
        a.bc = a.ac & a.a; a.aW = a.ac & a.a;
        a.aW = a.E & ~a.aW; a.ao = a.ac & ~a.a;
        a.av = a.a & a.av; a.bY = a.bY & ~a.a;
        a.bx = a.ac & ~a.a; a.bx = a.bx & a.E;
        a.aV = a.ac & ~a.a; a.n = a.n & ~a.X;
        a.n = a.bX ^ a.n; a.n = a.bE | a.n;
        // a.K takes the finished a.n term. a.n is then reused as scratch in the a.bb block.
        a.n = a.au ^ a.n; a.K = a.n ^ a.K;
        a.bV = a.bV & ~a.X; a.bV = a.bw ^ a.bV;
        // a.bb is folded here, and the long a.bb block combines it with a.ce, a.I, a.aO, a.c and
        // a.k.
        a.bU = a.bV ^ a.bU; a.bb = a.bU ^ a.bb;
        a.bU = a.bb & a.ce; a.bU = a.bU & ~a.c;
        a.bV = a.ce ^ a.bb; a.bV = a.c | a.bV;
        a.bw = a.bb & a.I; a.bw = a.H ^ a.bw;
        a.H = a.bw & ~a.c; a.n = a.bb & a.bk;
        a.n = a.c | a.n; a.au = a.bb & ~a.aO;
        a.au = a.aI ^ a.au; a.bi = a.au ^ a.bi;
        a.bi = a.bi & ~a.k; a.bi = a.bU ^ a.bi;
        a.bU = a.bb & ~a.I; a.bU = a.aI ^ a.bU;
        a.n = a.bU ^ a.n; a.bU = a.bb & a.I;
        a.bU = a.I ^ a.bU; a.bU = a.c | a.bU;
        a.cg = a.bb & a.cg; a.bV = a.cg ^ a.bV;
        a.bV = a.bV | a.k; a.cg = a.bb & a.I;
        a.cg = a.ce ^ a.cg; a.cg = a.cg & ~a.c;
        a.cg = a.bw ^ a.cg; a.cg = a.cg & ~a.k;
        a.cg = a.n ^ a.cg; a.n = a.c | a.bb;
        a.n = a.k & a.n; a.bw = a.bb & ~a.aI;
        a.bw = a.I ^ a.bw; a.bX = a.c | a.bw;
        a.aC = a.bb & ~a.I; a.aC = a.c | a.aC;
        a.aC = a.bw ^ a.aC; a.aO = a.bb & ~a.aO;
        a.aO = a.ce ^ a.aO; a.bw = a.bb & a.ce;
        a.bw = a.A ^ a.bw; a.bw = a.c | a.bw;
        a.bw = a.au ^ a.bw; a.aX = a.bw ^ a.aX;
        a.bw = a.bb & ~a.A; a.bw = a.aI ^ a.bw;
        a.bU = a.bw ^ a.bU; a.n = a.bU ^ a.n;
        a.bU = a.k | a.bU; a.bU = a.aC ^ a.bU;
        a.H = a.bw ^ a.H; a.H = a.H | a.k;
        a.H = a.aO ^ a.H; a.aO = a.bb & ~a.ce;
        a.aO = a.I ^ a.aO; a.aO = a.aO & ~a.c;
        a.bV = a.aO ^ a.bV; a.bk = a.bb & a.bk;
        a.bk = a.ce ^ a.bk; a.bX = a.bk ^ a.bX;
        a.ci = a.bX ^ a.ci; a.ag = a.aK & ~a.ag;
        // a.J is folded here. The later a.J, a.t, a.B and a.af terms all read this updated word.
        a.ag = a.bz ^ a.ag; a.J = a.ag ^ a.J;
        a.cf = a.J | a.cf; a.cf = a.bD ^ a.cf;
        a.cf = a.cf & a.R; a.an = a.an & ~a.J;
        a.an = a.be ^ a.an; a.ax = a.J | a.ax;
        a.ax = a.aT ^ a.ax; a.aT = a.t & ~a.J;
        a.be = a.t & ~a.aT; a.bD = a.d | a.be;
        a.ag = a.B | a.be; a.be = a.B | a.be;
        a.be = a.af & a.be; a.bz = a.aT & ~a.B;
        a.bz = a.aT ^ a.bz; a.bz = a.af & a.bz;
        a.cb = a.cb & ~a.J; a.cb = a.bW ^ a.cb;
        // a.g is folded here, and the following a.g | a.bs and a.ai masks use the new value.
        a.cf = a.cb ^ a.cf; a.g = a.cf ^ a.g;
        a.cf = a.g | a.bs; a.cf = a.bs ^ a.cf;
        a.cb = a.cf & a.ai; a.cf = a.cf & a.ai;
        a.bW = a.ai & ~a.g; a.bW = a.aa & ~a.bW;
        a.aK = a.g | a.bs; a.bX = a.aK & ~a.ai;
        a.aK = a.ai | a.aK; a.bk = a.J ^ a.B;
        a.bk = a.af & a.bk; a.ce = a.J & ~a.B;
        a.ce = a.t ^ a.ce; a.ce = a.af & ~a.ce;
        a.ce = a.t ^ a.ce; a.ce = a.d | a.ce;
        a.ce = a.bz ^ a.ce; a.ce = a.ce & ~a.l;
        a.bA = a.J | a.bA; a.bA = a.ah ^ a.bA;
        a.bA = a.R & ~a.bA; a.bA = a.an ^ a.bA;
        // a.bF is updated, and a.bV, a.aX, a.bi, a.H and a.bv are then masked or ORed with it.
        // This fixes the final a.N, a.T and a.bE.
        a.bF = a.bA ^ a.bF; a.bV = a.bV & ~a.bF;
        a.bV = a.n ^ a.bV; a.N = a.bV ^ a.N;
        a.aX = a.aX & ~a.bF; a.aX = a.ci ^ a.aX;
        // a.T receives its second XOR in this call, so its final value carries both the early a.am
        // term and this a.aX term.
        a.T = a.aX ^ a.T; a.aX = a.c & ~a.bF;
        a.bi = a.bF | a.bi; a.bi = a.cg ^ a.bi;
        a.bE = a.bi ^ a.bE; a.H = a.bF | a.H;
        // a.H is XORed with a.R, the word folded near the top of the call.
        a.H = a.bU ^ a.H; a.H = a.H ^ a.R;
        a.bv = a.bv & ~a.bF; a.ay = a.J | a.ay;
        a.ay = a.bd ^ a.ay; a.ay = a.ay & a.R;
        a.bd = a.J ^ a.t; a.cd = a.bd ^ a.cd;
        a.bU = a.cd ^ a.af; a.cd = a.af | a.cd;
        a.bi = a.J & ~a.t; a.cg = a.bi ^ a.B;
        a.cg = a.cg ^ a.af; a.aP = a.bi ^ a.aP;
        a.be = a.aP ^ a.be; a.be = a.be & ~a.d;
        a.ci = a.bi & ~a.B; a.bV = a.bi & ~a.B;
        a.bV = a.aT ^ a.bV; a.ag = a.bi ^ a.ag;
        a.n = a.af & ~a.ag; a.n = a.bV ^ a.n;
        a.be = a.n ^ a.be; a.ag = a.af & a.ag;
        a.n = a.J & ~a.B; a.n = a.aT ^ a.n;
        a.bk = a.n ^ a.bk; a.bk = a.bk & ~a.d;
        a.n = a.J & ~a.B; a.n = a.af & ~a.n;
        a.bV = a.B | a.J; a.bV = a.aT ^ a.bV;
        // The method ends here. a.bA now holds a.bV | a.af, which replaces the value that was
        // already folded into a.bF.
        a.bA = a.bV | a.af;
    }
}

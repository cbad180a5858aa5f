/*
 * Runs one fixed, straight-line network of AND, OR, XOR and AND-NOT steps over the fields of a
 * CipherState and rewrites those fields in place. StateTransform keeps the CipherState reference.
 * Each call of transformBlock runs the whole network once, so any other holder of the same object
 * sees the new values, and a second call starts from the values the first one left. Fields are
 * combined only with bitwise operators, so each bit position is an independent copy of the same
 * network, with no carries between positions. Many fields are reused as temporaries, so statement
 * order matters: moving a line changes which value a later line reads.
 */
package unnamed;

/**
 * {@link BlockTransform} implemented by boolean operations.
 */
final class StateTransform implements BlockTransform {
  /**
   * Shared, mutable CipherState; transformBlock reads its operands from this object's fields and
   * writes its results back into them.
   */
  private CipherState state;

  /**
   * Keeps the given reference without copying it, so the transform and the caller share one
   * CipherState. A null is stored as given, and the first field access in transformBlock then
   * throws NullPointerException.
   */
  StateTransform(CipherState state) {
    this.state = state;
  }

  /**
   * Runs about a thousand assignments in one fixed order, with no loops or branches. A common step
   * has the form field = expr ^ field; XOR-ing the same expr in again would restore the earlier
   * value. A read before a field is reassigned sees its entry value, and a read after sees the new
   * one.
   */
  @Override
  public final void transformBlock(byte[] input, byte[] output) {
    // Builds b = ((bJ ^ (A & ao)) | Q) & ~bu, one operator per line. bJ, ao and bu are read with
    // their entry values; later lines overwrite bJ and ao and update bu.
    state.b  = state.A   & state.ao;
    state.b  = state.bJ  ^ state.b;
    state.b  = state.b  | state.Q;
    state.b  = state.b  & ~state.bu;
    // cv = Y ^ (A & ~e) is folded into bO, and that result is XORed into b, so b now also depends
    // on Y, e and the entry bO.
    state.cv  = state.A   & ~state.e;
    state.cv  = state.Y  ^ state.cv;
    state.bO  = state.cv  ^ state.bO;
    state.b  = state.bO  ^ state.b;
    // cz is read with its entry value. The chain ends in cs, which absorbs cC ^ (A & ~cz) ^ bI.
    state.cz  = state.A   & ~state.cz;
    state.cz  = state.cC  ^ state.cz;
    state.bI  = state.cz  ^ state.bI;
    state.cs  = state.bI  ^ state.cs;
    // bI was needed only to carry its value into cs, so it can be reused; the new bI = ao ^ (A &
    // ~e) reaches bS through aW.
    state.bI  = state.A   & ~state.e;
    state.bI  = state.ao  ^ state.bI;
    state.aW  = state.bI  ^ state.aW;
    state.bS  = state.aW  ^ state.bS;
    // aW now holds A & ~Y; the two XORs pass it through S into am. S is reused further down.
    state.aW  = state.A   & ~state.Y;
    state.S  = state.aW  ^ state.S;
    state.am  = state.S  ^ state.am;
    // Must run before cy and at are reassigned in the f-based block below, because it reads both
    // with their entry values. cm absorbs cy ^ (A & bJ), and bJ ends as at ^ (Q & that same term).
    state.bJ  = state.A   & state.bJ;
    state.bJ  = state.cy  ^ state.bJ;
    state.cm  = state.bJ  ^ state.cm;
    state.bJ  = state.Q   & state.bJ;
    state.bJ  = state.at  ^ state.bJ;
    // XOR-ing A into cE first gives Q & ~(cE ^ A). The chain ends with cE = cm ^ (bu | (bx ^
    // that)), using the cm just updated and the entry bx.
    state.cE  = state.cE  ^ state.A;
    state.cE  = state.Q   & ~state.cE;
    state.cE  = state.bx  ^ state.cE;
    state.cE  = state.bu  | state.cE;
    state.cE  = state.cm  ^ state.cE;
    // Running sum: by, aX and aE each take the XOR of everything before them, so f ends up XORed
    // with the entry values of bs, by, aX and aE together. The new f drives most lines up to the
    // ci update.
    state.by  = state.bs  ^ state.by;
    state.aX  = state.by  ^ state.aX;
    state.aE  = state.aX  ^ state.aE;
    state.f  = state.aE  ^ state.f;
    // With v | f in aE, aX becomes L | v | f and by becomes f & ~v. aE then turns into f ^ ((v |
    // f) & ~L). For f=1100, v=1010, L=0110: (v | f) & ~L = 1110 & 1001 = 1000, so aE = 0100.
    state.aE  = state.v   | state.f;
    state.aX  = state.L   | state.aE;
    state.by  = state.aE  & ~state.v;
    state.aE  = state.aE  & ~state.L;
    state.aE  = state.f   ^ state.aE;
    // bs = f & v is the next pivot. cm = by ^ (L | bs) reuses by (f & ~v) and is also folded into
    // cj.
    state.bs  = state.f   & state.v;
    state.cm  = state.L   | state.bs;
    state.cm  = state.by  ^ state.cm;
    state.cj  = state.cm  ^ state.cj;
    // (L | bs) ^ bs leaves only the L bits outside bs, i.e. L & ~bs. For L=0110, bs=1010 the OR is
    // 1110 and the XOR gives 0100.
    state.by  = state.L   | state.bs;
    state.by  = state.bs  ^ state.by;
    state.bx  = state.bs  & ~state.L;
    state.at  = state.L   | state.bs;
    state.at  = state.D   & state.at;
    // bs ^ (bs & ~L) keeps the bs bits that are also in L, so cy is bs & L before it becomes D &
    // ~(bs & L). For bs=1010, L=0110 that inner value is 0010.
    state.cy  = state.bs  & ~state.L;
    state.cy  = state.bs  ^ state.cy;
    state.cy  = state.D   & ~state.cy;
    // The f & v value is fully consumed, so bs is reused for bY & ~f, the pivot of the X, S, aW,
    // bI and C terms that follow.
    state.bs  = state.bY  & ~state.f;
    state.X  = state.bs  ^ state.X;
    state.X  = state.br  | state.X;
    // H & ~bs and bs share no set bits, so XOR-ing them equals OR-ing them, and S becomes (H | bs)
    // & ~br.
    state.S  = state.H   & ~state.bs;
    state.S  = state.bs  ^ state.S;
    state.S  = state.S   & ~state.br;
    state.aW  = state.H   & ~state.bs;
    state.aW  = state.f   ^ state.aW;
    state.X  = state.aW  ^ state.X;
    // aW was overwritten by the XOR with f before X read it, so H & ~bs is computed again to give
    // aW a fresh copy.
    state.aW  = state.H   & ~state.bs;
    // Since bs = bY & ~f, f | bs equals f | bY. For f=1100, bY=1010, bs is 0010 and both ORs give
    // 1110. ao, C and cz read this before bI is narrowed to bs ^ (H & bI).
    state.bI  = state.f   | state.bs;
    state.ao  = state.bI  & ~state.br;
    state.C  = state.bI  ^ state.C;
    state.cz  = state.bI  ^ state.H;
    state.bI  = state.H   & state.bI;
    state.bI  = state.bs  ^ state.bI;
    state.cC  = state.bI  & ~state.br;
    // cv = Z | (cz ^ (br | (H & ~f))), where cz still holds (f | bY) ^ H.
    state.bO  = state.H   & ~state.f;
    state.cv  = state.br  | state.bO;
    state.cv  = state.cz  ^ state.cv;
    state.cv  = state.Z   | state.cv;
    // cz is reused for f ^ v, which the D- and aG-masked terms below share. aa = f ^ (cz & ~L) is
    // consumed by aX before aa is rebuilt.
    state.cz  = state.f   ^ state.v;
    state.aa  = state.cz  & ~state.L;
    state.aa  = state.f   ^ state.aa;
    state.ck  = state.D   & ~state.cz;
    state.ck  = state.aE  ^ state.ck;
    state.ck  = state.aG  & ~state.ck;
    // aX still holds L | v | f. aX becomes aa ^ (D & ~(cz ^ aX)), which later feeds by.
    state.aX  = state.cz  ^ state.aX;
    state.aX  = state.D   & ~state.aX;
    state.aX  = state.aa  ^ state.aX;
    state.aa  = state.cz  & ~state.L;
    state.aa  = state.v   ^ state.aa;
    // aa = v ^ (cz & ~L) must be read here and at the next D mask before it is overwritten. aE
    // gains cj ^ (aG & (f ^ (D & ~aa))).
    state.aE  = state.D   & ~state.aa;
    state.aE  = state.f   ^ state.aE;
    state.aE  = state.aG  & state.aE;
    state.aE  = state.cj  ^ state.aE;
    state.aa  = state.D   & ~state.aa;
    state.aa  = state.by  ^ state.aa;
    state.aa  = state.aG  & ~state.aa;
    // by = aX ^ (aG & (cm ^ (D & ~cz))). The next two lines split it by br; aX = br | by must read
    // by before by is narrowed to by & br.
    state.by  = state.D   & ~state.cz;
    state.by  = state.cm  ^ state.by;
    state.by  = state.aG  & state.by;
    state.by  = state.aX  ^ state.by;
    state.aX  = state.br  | state.by;
    state.by  = state.by  & state.br;
    // ck gathers cz, bx (bs & ~L from above) and cy (D & ~(bs & L)) on top of its aG-masked value.
    // It is then split by br: br | ck goes toward be and br & ck toward ci, each XORed with aE.
    state.bx  = state.cz  ^ state.bx;
    state.cy  = state.bx  ^ state.cy;
    state.ck  = state.cy  ^ state.ck;
    state.cy  = state.br  | state.ck;
    state.cy  = state.aE  ^ state.cy;
    state.be  = state.cy  ^ state.be;
    // be was just updated, so cy = aP ^ be uses the new be, as does every later read of be.
    state.cy  = state.aP  ^ state.be;
    state.ck  = state.br  & state.ck;
    state.ck  = state.aE  ^ state.ck;
    state.ci  = state.ck  ^ state.ci;
    // ci is now the selector: bp becomes bB ^ (ci & bp), so it keeps bB where ci is 0 and gets bB
    // ^ bp where ci is 1.
    state.bp  = state.ci  & state.bp;
    state.bp  = state.bB  ^ state.bp;
    state.P  = state.bp  ^ state.P;
    state.bp  = state.ci  ^ state.M;
    state.bB  = state.M   & state.ci;
    // g and cr are read with their entry values. cr is replaced by M & ~ci only afterwards;
    // swapping the order would feed the new cr into aG.
    state.g  = state.ci   & ~state.g;
    state.g  = state.cr  ^ state.g;
    state.aG  = state.g   ^ state.aG;
    state.g  = state.M   & ~state.ci;
    state.cr  = state.M   & ~state.ci;
    // ag is read with its entry value to update F. It is then reused as M & ci, the same value bB
    // holds.
    state.ag  = state.ci  & ~state.ag;
    state.ag  = state.cq  ^ state.ag;
    state.F  = state.ag  ^ state.F;
    state.ag  = state.M   & state.ci;
    // aF = (aF & ~ci) ^ cq ^ bY, using the entry values of cq and bY, both of which are replaced
    // later.
    state.aF  = state.aF  & ~state.ci;
    state.aF  = state.cq  ^ state.aF;
    state.aF  = state.aF  ^ state.bY;
    state.at  = state.bx  ^ state.at;
    state.aa  = state.at  ^ state.aa;
    state.aX  = state.aa  ^ state.aX;
    state.I  = state.aX  ^ state.I;
    state.bS  = state.I   & state.bS;
    state.bS  = state.aq  ^ state.bS;
    state.cf  = state.bS  ^ state.cf;
    state.cs  = state.I   & state.cs;
    state.cs  = state.cE  ^ state.cs;
    state.h  = state.cs  ^ state.h;
    state.am  = state.I   & ~state.am;
    state.am  = state.aw  ^ state.am;
    state.V  = state.am  ^ state.V;
    // Four fields start from the same V & F. Later lines XOR different terms into each (cE with N,
    // aw with cl, cs with aW, am with bZ), so they must stay separate copies.
    state.am  = state.V   & state.F;
    state.aw  = state.V   & state.F;
    state.cs  = state.V   & state.F;
    state.cE  = state.V   & state.F;
    state.bJ  = state.I   & ~state.bJ;
    state.bJ  = state.b   ^ state.bJ;
    // v changes here. The f and v terms built earlier used its entry value, while bJ = aG | v uses
    // the new one.
    state.v  = state.bJ  ^ state.v;
    state.bJ  = state.aG  | state.v;
    state.by  = state.aa  ^ state.by;
    // bT is updated and then selects among many pairs. In lines of the form x = y ^ (bT & x), x
    // gets y where bT is 0 and y ^ x where it is 1.
    state.bT  = state.by  ^ state.bT;
    state.bk  = state.bk  & state.bT;
    state.bk  = state.cp  ^ state.bk;
    state.ai  = state.ai  & state.bT;
    state.ai  = state.aT  ^ state.ai;
    state.ai  = state.ai  & ~state.c;
    state.ai  = state.bk  ^ state.ai;
    state.bk  = state.bT  & ~state.aD;
    state.bk  = state.ct  ^ state.bk;
    state.bk  = state.bk  | state.c;
    // ct reads t before t is XORed with bT further down, giving (t ^ (bT & ~bM)) | c.
    state.ct  = state.bT  & ~state.bM;
    state.ct  = state.t   ^ state.ct;
    state.ct  = state.ct  | state.c;
    state.aQ  = state.bT  & ~state.aQ;
    state.aQ  = state.bM  ^ state.aQ;
    state.aQ  = state.c   & state.aQ;
    state.ae  = state.ae  & state.bT;
    state.ae  = state.O   ^ state.ae;
    // cp = aD ^ (bT | cp) is folded into both bk and aQ. Both were built above and both change
    // here.
    state.cp  = state.bT  | state.cp;
    state.cp  = state.aD  ^ state.cp;
    state.bk  = state.cp  ^ state.bk;
    state.aQ  = state.cp  ^ state.aQ;
    state.aY  = state.aY  ^ state.bT;
    state.ct  = state.aY  ^ state.ct;
    state.cl  = state.bT  & state.cl;
    state.cl  = state.aT  ^ state.cl;
    state.cl  = state.cl  | state.c;
    state.cl  = state.ae  ^ state.cl;
    // ae was consumed by cl just above, so it can be rebuilt. It ends as (aR ^ (bT & ~aT)) ^ (c |
    // (t & ~bT)).
    state.ae  = state.t   & ~state.bT;
    state.ae  = state.c   | state.ae;
    state.aT  = state.bT  & ~state.aT;
    state.aT  = state.aR  ^ state.aT;
    state.ae  = state.aT  ^ state.ae;
    state.aT  = state.bT  & ~state.y;
    state.aT  = state.au  ^ state.aT;
    state.aT  = state.aT  & ~state.c;
    // t absorbs bT here. aT then becomes this t XORed with (au ^ (bT & ~y)) & ~c.
    state.t  = state.t   ^ state.bT;
    state.aT  = state.t   ^ state.aT;
    state.bG  = state.bT  & ~state.bG;
    state.bG  = state.cc  ^ state.bG;
    state.bG  = state.c   | state.bG;
    state.cB  = state.bT  & state.cB;
    state.cB  = state.cD  ^ state.cB;
    state.bG  = state.cB  ^ state.bG;
    // cB and cD both start as H & ~f. Since bs still holds bY & ~f, cD becomes ((H ^ bY) & ~f) &
    // ~br.
    state.cB  = state.H   & ~state.f;
    state.cD  = state.H   & ~state.f;
    state.cD  = state.bs  ^ state.cD;
    state.cD  = state.cD  & ~state.br;
    // cc = bY | f, and t, au and bs all start from H & ~cc. H & ~cc never overlaps cc, so bs = cc
    // ^ (H & ~cc) equals cc | H.
    state.cc  = state.bY  | state.f;
    state.t  = state.H   & ~state.cc;
    state.au  = state.H   & ~state.cc;
    state.au  = state.bs  ^ state.au;
    state.bs  = state.H   & ~state.cc;
    state.bs  = state.cc  ^ state.bs;
    // cc and aR split f by bY: cc = bY & f and aR = f & ~bY. For f=1100, bY=1010 this gives
    // cc=1000 and aR=0100.
    state.cc  = state.bY  & state.f;
    state.aR  = state.f   & ~state.bY;
    state.cD  = state.aR  ^ state.cD;
    state.cD  = state.Z   | state.cD;
    state.cD  = state.X   ^ state.cD;
    // aR ^ (H & ~aR) equals aR | H, again because the parts are disjoint. X then becomes Z | (bO ^
    // (br & ~(aR | H))), with bO still H & ~f.
    state.X  = state.H   & ~state.aR;
    state.X  = state.aR  ^ state.X;
    state.X  = state.br  & ~state.X;
    state.X  = state.bO  ^ state.X;
    state.X  = state.Z   | state.X;
    // f & ~aR equals f & bY. For f=1100, bY=1010, aR is 0100 and f & ~aR is 1000. aN is read here
    // with its entry value.
    state.bO  = state.f   & ~state.aR;
    state.aY  = state.br  | state.bO;
    state.aN  = state.bO  ^ state.aN;
    state.cv  = state.aN  ^ state.cv;
    // aR ^ (H & aR) removes the H bits from aR, leaving aR & ~H. This aN feeds cp, ao, bO and aY
    // below.
    state.aN  = state.H   & state.aR;
    state.aN  = state.aR  ^ state.aN;
    state.cp  = state.aN  & state.br;
    state.cp  = state.bO  ^ state.cp;
    state.cp  = state.Z   | state.cp;
    state.ao  = state.aN  ^ state.ao;
    state.ao  = state.Z   | state.ao;
    state.bO  = state.br  | state.aN;
    state.bO  = state.bI  ^ state.bO;
    state.cp  = state.bO  ^ state.cp;
    state.aY  = state.aN  ^ state.aY;
    state.aY  = state.aY  & ~state.Z;
    // aN is reset to bY ^ f, still using the entry bY, which is not reassigned until further down.
    state.aN  = state.bY  ^ state.f;
    state.aW  = state.aN  ^ state.aW;
    state.aW  = state.aW  & ~state.br;
    state.aW  = state.bs  ^ state.aW;
    state.aY  = state.aW  ^ state.aY;
    state.aY  = state.bt  & ~state.aY;
    state.aY  = state.cp  ^ state.aY;
    state.bF  = state.aY  ^ state.bF;
    state.aY  = state.A   & state.bF;
    state.aY  = state.aY  & ~state.I;
    state.aY  = state.bb  | state.aY;
    // cp = k ^ bF and bO = k & ~bF feed several terms. bs = cp ^ A replaces cc | H, which aW has
    // already consumed.
    state.cp  = state.k   ^ state.bF;
    state.aW  = state.A   & state.cp;
    state.bs  = state.cp  ^ state.A;
    state.bO  = state.k   & ~state.bF;
    state.bI  = state.A   & state.bO;
    state.bI  = state.k   ^ state.bI;
    state.aD  = state.bI  | state.I;
    state.aD  = state.k   ^ state.aD;
    state.aD  = state.bb  | state.aD;
    // by and aa both read bM = A & bO before bM is replaced. bM then becomes aa ^ ((A ^ (I & A &
    // bO)) & ~bb).
    state.bM  = state.A   & state.bO;
    state.by  = state.I   & ~state.bM;
    state.by  = state.k   ^ state.by;
    state.aa  = state.I   & ~state.bM;
    state.aa  = state.cp  ^ state.aa;
    state.bM  = state.I   & state.bM;
    state.bM  = state.A   ^ state.bM;
    state.bM  = state.bM  & ~state.bb;
    state.bM  = state.aa  ^ state.bM;
    state.aa  = state.A   & ~state.bO;
    state.aa  = state.bF  ^ state.aa;
    // bF ^ (A & ~bF) equals bF | A, since the parts share no bits. bS reads the unmasked b before
    // b is masked by ~I.
    state.b  = state.A   & ~state.bF;
    state.b  = state.bF  ^ state.b;
    state.bS  = state.b   & ~state.I;
    state.bS  = state.A   ^ state.bS;
    state.bS  = state.bb  | state.bS;
    state.b  = state.b   & ~state.I;
    // L is updated at the end of this chain from aQ and the bF-masked ct.
    state.ct  = state.bF  & ~state.ct;
    state.ct  = state.aQ  ^ state.ct;
    state.L  = state.ct  ^ state.L;
    // All h/L combinations follow. For h=1100, L=1010: ct = h ^ L = 0110, aQ = h & L = 1000, aq =
    // aX = L & ~h = 0010, at = h | L = 1110, bx = cq = h & ~L = 0100.
    state.ct  = state.h   ^ state.L;
    state.aQ  = state.h   & state.L;
    state.aq  = state.L   & ~state.aQ;
    state.aX  = state.L   & ~state.h;
    state.at  = state.h   | state.L;
    state.bx  = state.at  & ~state.L;
    state.cq  = state.h   & ~state.L;
    // aL absorbs bk ^ (bF & ~cl). The cl field is then reused for I & (bO ^ (A & bF & k)).
    state.cl  = state.bF  & ~state.cl;
    state.cl  = state.bk  ^ state.cl;
    state.aL  = state.cl  ^ state.aL;
    state.cl  = state.bF  & state.k;
    state.cl  = state.A   & state.cl;
    state.cl  = state.bO  ^ state.cl;
    state.cl  = state.I   & state.cl;
    state.bk  = state.k   | state.bF;
    state.ck  = state.A   & ~state.bk;
    state.ck  = state.bO  ^ state.ck;
    state.ck  = state.ck  & ~state.I;
    state.bO  = state.bk  ^ state.A;
    state.cl  = state.bO  ^ state.cl;
    state.aD  = state.cl  ^ state.aD;
    state.aW  = state.bk  ^ state.aW;
    state.aW  = state.aW  | state.I;
    state.aW  = state.bI  ^ state.aW;
    // ap absorbs bG ^ (bF & ~ai). ai is then reused as I & ~(A & ~bF).
    state.ai  = state.bF  & ~state.ai;
    state.ai  = state.bG  ^ state.ai;
    state.ap  = state.ai  ^ state.ap;
    state.ai  = state.A   & ~state.bF;
    state.ai  = state.I   & ~state.ai;
    // bE is updated at the end of this chain, which reads aW and aD as built from bk and cl above.
    state.bG  = state.A   & state.bF;
    state.bG  = state.cp  ^ state.bG;
    state.bG  = state.bG  | state.I;
    state.bG  = state.k   ^ state.bG;
    state.bG  = state.bG  & ~state.bb;
    state.bG  = state.aW  ^ state.bG;
    state.bG  = state.c   & ~state.bG;
    state.bG  = state.aD  ^ state.bG;
    state.bE  = state.bG  ^ state.bE;
    state.aT  = state.bF  & ~state.aT;
    state.aT  = state.ae  ^ state.aT;
    state.p  = state.aT  ^ state.p;
    // aT = bF & ~k, so ae = bF & ~aT keeps the bF bits shared with k. For bF=1100, k=1010: aT=0100
    // and ae=1000.
    state.aT  = state.bF  & ~state.k;
    state.ae  = state.bF  & ~state.aT;
    state.ae  = state.I   & ~state.ae;
    state.ae  = state.bb  | state.ae;
    state.ae  = state.by  ^ state.ae;
    state.ae  = state.c   & ~state.ae;
    // N absorbs this chain. N, F, V, h, aL and p are the operands of the next block.
    state.b  = state.aT  ^ state.b;
    state.b  = state.bb  | state.b;
    state.b  = state.ck  ^ state.b;
    state.b  = state.c   & state.b;
    state.b  = state.bM  ^ state.b;
    state.N  = state.b   ^ state.N;
    // b is reused as N & F and later as h & ~N. Each value is consumed before the next assignment.
    state.b  = state.N   & state.F;
    state.bM  = state.V   & state.b;
    state.bM  = state.N   ^ state.bM;
    state.bM  = state.aL  & ~state.bM;
    state.ck  = state.V   & state.b;
    state.by  = state.V   & ~state.N;
    state.by  = state.F   ^ state.by;
    state.by  = state.by  | state.aL;
    state.bG  = state.N   & state.h;
    state.aD  = state.h   & ~state.bG;
    state.cE  = state.N   ^ state.cE;
    state.aW  = state.V   & ~state.N;
    state.cp  = state.N   & ~state.h;
    // cl = F ^ N and cA = F | N. cA then becomes b ^ (V & ~(F | N)), with b still N & F.
    state.cl  = state.F   ^ state.N;
    state.bO  = state.V   & ~state.cl;
    state.bO  = state.F   ^ state.bO;
    state.bO  = state.aL  & state.bO;
    state.bO  = state.N   ^ state.bO;
    state.aE  = state.V   & ~state.cl;
    state.aE  = state.b   ^ state.aE;
    state.aE  = state.aE  & ~state.aL;
    state.cz  = state.V   & state.cl;
    state.cm  = state.V   & state.cl;
    state.aw  = state.cl  ^ state.aw;
    state.aw  = state.aw  & ~state.aL;
    state.cj  = state.V   & ~state.cl;
    state.cu  = state.N   & state.p;
    state.cA  = state.F   | state.N;
    state.aW  = state.cA  ^ state.aW;
    state.bh  = state.aW  | state.aL;
    state.bh  = state.cm  ^ state.bh;
    state.bM  = state.aW  ^ state.bM;
    state.cA  = state.V   & ~state.cA;
    state.cA  = state.b   ^ state.cA;
    state.aw  = state.cA  ^ state.aw;
    state.cA  = state.aL  & state.cA;
    state.b  = state.h   & ~state.N;
    state.aW  = state.F   & ~state.N;
    state.cz  = state.aW  ^ state.cz;
    state.by  = state.cz  ^ state.by;
    state.cz  = state.aW  | state.aL;
    state.cw  = state.V   & ~state.aW;
    state.cs  = state.aW  ^ state.cs;
    state.aV  = state.cs  & ~state.aL;
    state.aV  = state.cE  ^ state.aV;
    state.cs  = state.cs  & ~state.aL;
    state.cs  = state.F   ^ state.cs;
    // aW held F & ~N, so OR-ing in N gives F | N. The ch, cj and cm lines that follow use that
    // value.
    state.aW  = state.aW  | state.N;
    state.ch  = state.V   & state.aW;
    state.ch  = state.ch  & ~state.aL;
    state.cj  = state.aW  ^ state.cj;
    state.cj  = state.aL  & state.cj;
    state.cj  = state.cm  ^ state.cj;
    state.cm  = state.V   & state.aW;
    state.cm  = state.aW  ^ state.cm;
    state.cm  = state.cm  & ~state.aL;
    state.cm  = state.cE  ^ state.cm;
    // (N | h) & ~h equals N & ~h. For N=1100, h=1010: N | h = 1110, and the mask leaves 0100.
    state.cE  = state.N   | state.h;
    state.aW  = state.cE  & ~state.h;
    state.bj  = state.p   | state.aW;
    // bZ = N & ~F until it is reused as N ^ h. ck, cw and am all read the N & ~F value first.
    state.bZ  = state.N   & ~state.F;
    state.ck  = state.bZ  ^ state.ck;
    state.cA  = state.ck  ^ state.cA;
    state.ck  = state.ck  & ~state.aL;
    state.ck  = state.N   ^ state.ck;
    state.cw  = state.bZ  ^ state.cw;
    state.cz  = state.cw  ^ state.cz;
    state.cw  = state.V   & state.bZ;
    state.cw  = state.cl  ^ state.cw;
    state.ch  = state.cw  ^ state.ch;
    state.am  = state.bZ  ^ state.am;
    state.cw  = state.am  & ~state.aL;
    state.cw  = state.bZ  ^ state.cw;
    state.am  = state.am  & ~state.aL;
    state.am  = state.V   ^ state.am;
    state.bZ  = state.N   ^ state.h;
    // ae collects the ai chain, and H is XORed in as the final step.
    state.cl  = state.A   & state.aT;
    state.ai  = state.cl  ^ state.ai;
    state.ai  = state.ai  & ~state.bb;
    state.cl  = state.I   & ~state.aT;
    state.cl  = state.bs  ^ state.cl;
    state.ai  = state.cl  ^ state.ai;
    state.ae  = state.ai  ^ state.ae;
    state.ae  = state.ae  ^ state.H;
    // aT held bF & ~k. It is now narrowed by A and XORed with bk (k | bF) before feeding bS and
    // aY.
    state.aT  = state.A   & ~state.aT;
    state.aT  = state.bk  ^ state.aT;
    state.bk  = state.I   & ~state.aT;
    state.bk  = state.aa  ^ state.bk;
    state.bS  = state.bk  ^ state.bS;
    state.bS  = state.c   & ~state.bS;
    state.aT  = state.I   & state.aT;
    state.aT  = state.bI  ^ state.aT;
    state.aY  = state.aT  ^ state.aY;
    state.bS  = state.aY  ^ state.bS;
    // T is updated. bS and aY both take h & T, and bx becomes T & ~(h & ~L).
    state.T  = state.bS  ^ state.T;
    state.bS  = state.h   & state.T;
    state.aY  = state.h   & state.T;
    state.bx  = state.T   & ~state.bx;
    // aN is XORed into t and cB. cB flows through S into X, and u finally absorbs X ^ (bt & ~S),
    // where S has been rebuilt from H & ~aN, bY, Z and au.
    state.t  = state.aN  ^ state.t;
    state.cC  = state.t   ^ state.cC;
    state.cB  = state.aN  ^ state.cB;
    state.S  = state.cB  ^ state.S;
    state.X  = state.S   ^ state.X;
    state.S  = state.H   & ~state.aN;
    state.S  = state.bY  ^ state.S;
    state.S  = state.S   & ~state.Z;
    state.S  = state.au  ^ state.S;
    state.S  = state.bt  & ~state.S;
    state.S  = state.X   ^ state.S;
    state.u  = state.S   ^ state.u;
    // (e | u) & ~e equals u & ~e. For e=1100, u=1010: 1110 & 0011 = 0010.
    state.S  = state.e   | state.u;
    state.S  = state.S   & ~state.e;
    // au, bY and cB all start from K | S. au and bY are later XORed with different terms, while cB
    // is read as is.
    state.X  = state.K   | state.S;
    state.X  = state.e   ^ state.X;
    state.au  = state.K   | state.S;
    state.bY  = state.K   | state.S;
    state.cB  = state.K   | state.S;
    state.t  = state.e   & ~state.u;
    state.t  = state.t   & ~state.K;
    state.t  = state.S   ^ state.t;
    state.t  = state.bK  & ~state.t;
    // With S = u & e, aT = e & ~S equals e & ~u. For e=1100, u=1010: S=1000 and aT=0100.
    state.S  = state.u   & state.e;
    state.aT  = state.e   & ~state.S;
    state.bI  = state.K   | state.aT;
    state.bI  = state.S   ^ state.bI;
    // S is recomputed as u & ~e, the value it held before being replaced by u & e.
    state.S  = state.u   & ~state.e;
    state.au  = state.S   ^ state.au;
    state.au  = state.bK  & ~state.au;
    state.bk  = state.S   & ~state.K;
    state.bk  = state.bK  & ~state.bk;
    state.S  = state.S   & ~state.K;
    state.S  = state.aT   ^ state.S;
    state.au  = state.S   ^ state.au;
    state.bk  = state.S   ^ state.bk;
    state.S  = state.bK  & state.u;
    // aT = u ^ e. bY becomes (u ^ e) ^ bY, and S becomes that bY XORed with bK & u.
    state.aT  = state.u   ^ state.e;
    state.bY  = state.aT  ^ state.bY;
    state.S  = state.bY  ^ state.S;
    state.bY  = state.bK  & state.aT;
    state.bY  = state.X   ^ state.bY;
    state.bY  = state.bY  & state.m;
    state.X  = state.K   | state.aT;
    state.X  = state.u   ^ state.X;
    state.t  = state.X   ^ state.t;
    state.bY  = state.t   ^ state.bY;
    // Splits bY by bu: t takes the bits where bu is 1, and bY keeps those where bu is 0. t must
    // read bY before bY is masked. bu is still its entry value here.
    state.t  = state.bY  & state.bu;
    state.bY  = state.bY  & ~state.bu;
    state.X  = state.K   | state.aT;
    state.X  = state.e   ^ state.X;
    state.aa  = state.bK  & ~state.X;
    state.aa  = state.cB  ^ state.aa;
    state.aa  = state.m   & state.aa;
    state.aa  = state.au  ^ state.aa;
    state.t  = state.aa  ^ state.t;
    // al is updated and then selects between pairs. In x = z ^ (al & y), x gets z where al is 0
    // and z ^ y where al is 1; the & ~y lines use ~y instead of y.
    state.al  = state.t   ^ state.al;
    state.cw  = state.al  & state.cw;
    state.cw  = state.ck  ^ state.cw;
    state.bM  = state.al  & state.bM;
    state.bM  = state.cz  ^ state.bM;
    state.aV  = state.al  & ~state.aV;
    state.aV  = state.cm  ^ state.aV;
    state.cs  = state.al  & ~state.cs;
    state.cs  = state.ch  ^ state.cs;
    state.aE  = state.al  & ~state.aE;
    state.aE  = state.aw  ^ state.aE;
    state.bh  = state.al  & state.bh;
    state.bh  = state.cj  ^ state.bh;
    state.cA  = state.al  & ~state.cA;
    state.cA  = state.by  ^ state.cA;
    state.am  = state.al  & state.am;
    state.am  = state.bO  ^ state.am;
    // ab absorbs aa ^ bY, where bY is the part masked by ~bu above.
    state.bY  = state.aa  ^ state.bY;
    state.ab  = state.bY  ^ state.ab;
    state.X  = state.bK  & ~state.X;
    state.X  = state.e   ^ state.X;
    state.X  = state.m   & ~state.X;
    state.X  = state.S   ^ state.X;
    state.aT  = state.bK  & state.aT;
    state.aT  = state.bI  ^ state.aT;
    state.aT  = state.m   & state.aT;
    state.aT  = state.bk  ^ state.aT;
    // bu is still read with its entry value. l absorbs X ^ (bu & ~aT).
    state.bk  = state.bu  & ~state.aT;
    state.bk  = state.X   ^ state.bk;
    state.l  = state.bk  ^ state.l;
    // The next lines split l and P: bk = P ^ (l & ~P) = l | P and S = P ^ (l & P) = P & ~l. For
    // l=1100, P=1010: bk=1110, bI=1000, S=0010.
    state.bk  = state.l   & ~state.P;
    state.bk  = state.P   ^ state.bk;
    state.bI  = state.l   & state.P;
    state.S  = state.l   & state.P;
    state.S  = state.P   ^ state.S;
    state.bY  = state.S   & ~state.bE;
    state.bY  = state.bI  ^ state.bY;
    state.S  = state.S   & ~state.bE;
    state.bI  = state.l   & ~state.P;
    // aT gains bt as a final XOR and is then paired with aF: X = aT & ~aF, aa = bO = aT | aF, aw =
    // aT ^ aF, ch = aT & aF, cm = aF & ~aT.
    state.aT  = state.aT  & ~state.bu;
    state.aT  = state.X   ^ state.aT;
    state.aT  = state.aT  ^ state.bt;
    state.X  = state.aT  & ~state.aF;
    state.aa  = state.X   | state.aF;
    state.bO  = state.aT  | state.aF;
    state.by  = state.ap  | state.bO;
    state.cj  = state.ap  | state.bO;
    state.aw  = state.aT  ^ state.aF;
    state.ch  = state.aF  & state.aT;
    state.cm  = state.aF  & ~state.aT;
    state.cj  = state.cm  ^ state.cj;
    // cm holds the aF bits outside aT, so aF & ~cm equals aF & aT.
    state.cz  = state.aF  & ~state.cm;
    // bC is updated at the end of this chain, and with E, K, be, aP and cF it is the pivot of the
    // many terms that follow.
    state.ck  = state.H   & state.aN;
    state.ck  = state.cc  ^ state.ck;
    state.bv  = state.ck  ^ state.bv;
    state.bv  = state.bv  & ~state.Z;
    state.bv  = state.cC  ^ state.bv;
    state.bv  = state.bt  & state.bv;
    state.bv  = state.cD  ^ state.bv;
    state.bC  = state.bv  ^ state.bC;
    // bv = a ^ bC uses the entry a, which is replaced only much later by B ^ (bC & ~a).
    state.bv  = state.a   ^ state.bC;
    state.cD  = state.K   | state.bC;
    state.cC  = state.bC  & ~state.W;
    state.cC  = state.bL  ^ state.cC;
    state.cC  = state.E   | state.cC;
    state.ck  = state.ba  & ~state.bC;
    state.ck  = state.cF  ^ state.ck;
    state.ck  = state.E   | state.ck;
    state.ca  = state.bC  & ~state.ca;
    state.ca  = state.d   ^ state.ca;
    state.cC  = state.ca  ^ state.cC;
    state.ca  = state.bC  & state.o;
    state.ca  = state.s   ^ state.ca;
    state.ca  = state.E   | state.ca;
    state.ca  = state.bv  ^ state.ca;
    state.bL  = state.bC  & ~state.bL;
    state.bL  = state.W   ^ state.bL;
    state.bL  = state.E   | state.bL;
    state.W  = state.bC  & state.ba;
    state.W  = state.ba  ^ state.W;
    state.bv  = state.W   & ~state.E;
    state.bv  = state.W   ^ state.bv;
    state.bv  = state.bv  | state.M;
    // W = bC & ~aP replaces ba & ~bC. s, d, cc and bX read it before W is rebuilt from s and Z.
    state.W  = state.bC  & ~state.aP;
    state.s  = state.be   & state.W;
    state.d  = state.W   ^ state.be;
    state.d  = state.d   & state.K;
    state.d  = state.d   & ~state.cF;
    state.cc  = state.W   & state.K;
    state.cg  = state.bC  & ~state.cg;
    state.cg  = state.bH  ^ state.cg;
    // r absorbs cg, bv absorbs r, and bi absorbs bv, so bi gets all three terms. bi, P, l and bE
    // are the operands of the next block.
    state.r  = state.cg  ^ state.r;
    state.bv  = state.r   ^ state.bv;
    state.bi  = state.bv  ^ state.bi;
    state.bv  = state.P   ^ state.bi;
    state.r  = state.bv   ^ state.l;
    state.r  = state.r   | state.bE;
    state.cg  = state.l   & ~state.bv;
    state.bH  = state.l   & ~state.bv;
    state.bH  = state.bv  ^ state.bH;
    state.bH  = state.bH  | state.bE;
    // t = bi & ~P, so bi & ~t equals bi & P. au then keeps l & ~(bi & P).
    state.t  = state.bi  & ~state.P;
    state.bI  = state.t   ^ state.bI;
    state.bI  = state.bE  & state.bI;
    state.bI  = state.bk  ^ state.bI;
    state.au  = state.bi  & ~state.t;
    state.au  = state.l   & ~state.au;
    state.au  = state.t   ^ state.au;
    state.au  = state.au  | state.bE;
    state.cB  = state.l   & state.t;
    state.cB  = state.cB  & ~state.bE;
    state.ai  = state.t   & ~state.bE;
    state.ai  = state.l   ^ state.ai;
    state.cl  = state.t   ^ state.l;
    state.bs  = state.cl  | state.bE;
    state.bs  = state.bk  ^ state.bs;
    state.bk  = state.l   & ~state.t;
    state.bk  = state.bv  ^ state.bk;
    state.bv  = state.bk  | state.bE;
    state.bk  = state.bk  ^ state.bE;
    // i = P & ~bi makes bi | i equal bi | P, the value cg holds for aH, cx, cl and ce.
    state.i  = state.P   & ~state.bi;
    state.cg  = state.i   ^ state.cg;
    state.S  = state.cg  ^ state.S;
    state.cg  = state.bi  | state.i;
    state.aH  = state.l   & state.cg;
    state.aH  = state.i   ^ state.aH;
    state.cx  = state.bE  & state.cg;
    state.cx  = state.cl  ^ state.cx;
    state.cl  = state.l   & state.cg;
    state.cl  = state.t   ^ state.cl;
    state.cl  = state.cl  ^ state.bE;
    state.ce  = state.l   & state.cg;
    state.ce  = state.bi  ^ state.ce;
    state.ce  = state.ce  | state.bE;
    state.i  = state.l   & state.i;
    state.i  = state.t   ^ state.i;
    state.ce  = state.i   ^ state.ce;
    // l & bi is computed twice because au consumes the first copy before i is rebuilt as (P & bi)
    // ^ (l & bi).
    state.i  = state.l   & state.bi;
    state.au  = state.i   ^ state.au;
    state.i  = state.l   & state.bi;
    state.t  = state.P   & state.bi;
    state.i  = state.t   ^ state.i;
    state.bH  = state.i   ^ state.bH;
    state.t  = state.t   ^ state.l;
    state.bv  = state.t   ^ state.bv;
    // t = l & ~(bi | P), the l bits outside both.
    state.t  = state.bi  | state.P;
    state.t  = state.l   & ~state.t;
    state.t  = state.cg  ^ state.t;
    state.t  = state.t   & ~state.bE;
    state.t  = state.aH  ^ state.t;
    state.aS  = state.bC  & ~state.aS;
    state.aS  = state.aU  ^ state.aS;
    state.aS  = state.aS  & ~state.E;
    // aU = aP ^ bC is read by cc and bU before aU is replaced by bn-based terms.
    state.aU  = state.aP  ^ state.bC;
    state.cc  = state.aU  ^ state.cc;
    state.cc  = state.cF  | state.cc;
    // cg = aP & bC is read by aH, i, bX, bD and bU. aH becomes K | ((be & bC) ^ cg).
    state.aH  = state.be  & state.bC;
    state.cg  = state.aP  & state.bC;
    state.aH  = state.cg  ^ state.aH;
    state.aH  = state.K   | state.aH;
    state.i  = state.be   & ~state.cg;
    state.i  = state.cg   ^ state.i;
    state.i  = state.i   & ~state.cF;
    state.bX  = state.be  & ~state.cg;
    state.bX  = state.W   ^ state.bX;
    state.bX  = state.bX  & ~state.K;
    state.bD  = state.be  & ~state.cg;
    state.bD  = state.bC  ^ state.bD;
    state.bX  = state.bD  ^ state.bX;
    state.d  = state.bX   ^ state.d;
    state.d  = state.bK   | state.d;
    state.bX  = state.be  & state.cg;
    state.bX  = state.W   ^ state.bX;
    state.bX  = state.bX  & ~state.K;
    state.bD  = state.bC  & ~state.cg;
    state.bD  = state.be  & ~state.bD;
    state.bU  = state.be  & state.cg;
    state.bU  = state.K   | state.bU;
    state.bU  = state.aU  ^ state.bU;
    state.i  = state.bU  ^ state.i;
    state.d  = state.i    ^ state.d;
    // bn is updated and then selects among pairs in the same x = z ^ (bn & y) form used with al
    // and bT.
    state.bn  = state.d   ^ state.bn;
    state.aa  = state.bn  & state.aa;
    state.aa  = state.cm  ^ state.aa;
    state.aa  = state.ap  | state.aa;
    // cm ^ (bn & ~cm) equals cm | bn, and later cm ^ (bn & cm) equals cm & ~bn. For cm=1100,
    // bn=1010 these give 1110 and 0100.
    state.d  = state.bn   & ~state.cm;
    state.d  = state.cm   ^ state.d;
    state.i  = state.ap   | state.d;
    state.bU  = state.bn  & ~state.cm;
    state.aU  = state.bn  & state.cm;
    state.aU  = state.aF  ^ state.aU;
    state.au  = state.bn  & state.au;
    state.au  = state.bv  ^ state.au;
    state.bv  = state.bn  & state.aT;
    state.bv  = state.aw  ^ state.bv;
    state.bQ  = state.ap  | state.bv;
    state.bw  = state.ap  | state.bv;
    state.an  = state.bn  & state.aw;
    state.by  = state.an  ^ state.by;
    state.an  = state.bn  & state.X;
    state.bN  = state.bn  & state.aT;
    state.bN  = state.bN  & ~state.ap;
    state.bN  = state.aU  ^ state.bN;
    state.r  = state.bn   & ~state.r;
    state.r  = state.ai   ^ state.r;
    state.r  = state.cf   & state.r;
    state.X  = state.X    ^ state.bn;
    state.X  = state.ap   | state.X;
    state.X  = state.d    ^ state.X;
    state.d  = state.bn   & state.cm;
    state.d  = state.cm   ^ state.d;
    state.d  = state.d    & ~state.ap;
    state.ai  = state.ap   & ~state.bn;
    state.cm  = state.bn  & state.cm;
    state.cm  = state.aT  ^ state.cm;
    state.cm  = state.ap   | state.cm;
    state.aU  = state.bn  & ~state.aT;
    state.aU  = state.aF  ^ state.aU;
    state.aM  = state.aU  & state.ap;
    state.aM  = state.bv  ^ state.aM;
    state.bw  = state.aU  ^ state.bw;
    state.ch  = state.bn  & state.ch;
    state.ch  = state.bO  ^ state.ch;
    state.bQ  = state.ch  ^ state.bQ;
    state.ch  = state.bn  & ~state.aF;
    state.ch  = state.aT  ^ state.ch;
    state.cm  = state.ch  ^ state.cm;
    state.ce  = state.bn  & ~state.ce;
    state.ce  = state.t   ^ state.ce;
    state.ch  = state.bn  & ~state.aT;
    state.ch  = state.bO  ^ state.ch;
    // o absorbs cB ^ r, where r = cf & (ai ^ (bn & ~r)).
    state.cB  = state.bn  & ~state.cB;
    state.cB  = state.bk  ^ state.cB;
    state.r  = state.cB   ^ state.r;
    state.o  = state.r    ^ state.o;
    state.r  = state.bn   & ~state.aw;
    state.r  = state.cz   ^ state.r;
    state.r  = state.ap   | state.r;
    state.r  = state.ch   ^ state.r;
    state.ch  = state.bn  & state.aT;
    state.ch  = state.aT  ^ state.ch;
    state.i  = state.ch   ^ state.i;
    state.cl  = state.cl  | state.bn;
    state.cl  = state.t   ^ state.cl;
    state.bH  = state.bn  & ~state.bH;
    state.bH  = state.bI  ^ state.bH;
    state.bH  = state.bH  & state.cf;
    state.bH  = state.au  ^ state.bH;
    // bb is updated; all earlier terms used its entry value.
    state.bb  = state.bH  ^ state.bb;
    state.S  = state.bn   & state.S;
    state.S  = state.bY   ^ state.S;
    state.S  = state.cf   & ~state.S;
    state.S  = state.ce   ^ state.S;
    // S gains ay, and ce keeps its bitwise complement. XOR with the all-ones constant flips every
    // bit of an int or long, so for an int 0x0000000F becomes 0xFFFFFFF0. bs and cl below follow
    // the same pattern.
    state.S  = state.S    ^ state.ay;
    state.ce  = state.S   ^ 0xFFFFFFFF;
    state.bs  = state.bn  & ~state.bs;
    state.bs  = state.cx  ^ state.bs;
    state.bs  = state.cf  & ~state.bs;
    state.bs  = state.cl  ^ state.bs;
    // K is read here with its entry value, before its own rebuild further down. cl then keeps the
    // complement of bs.
    state.bs  = state.bs  ^ state.K;
    state.cl  = state.bs  ^ 0xFFFFFFFF;
    state.aw  = state.aw  ^ state.bn;
    state.aa  = state.aw  ^ state.aa;
    // bR = cF ^ (bC & bR) is folded into bL, and M | bL then reaches Z through the a-based ck.
    state.bR  = state.bC  & state.bR;
    state.bR  = state.cF  ^ state.bR;
    state.bL  = state.bR  ^ state.bL;
    state.bL  = state.M   | state.bL;
    state.bR  = state.be  & state.bC;
    state.bR  = state.bC  ^ state.bR;
    state.bR  = state.bR  & ~state.K;
    state.bR  = state.aP  ^ state.bR;
    state.bR  = state.cF  | state.bR;
    state.aw  = state.be  & ~state.bC;
    state.aw  = state.aw  & ~state.K;
    state.a  = state.bC  & ~state.a;
    state.a  = state.B    ^ state.a;
    state.ck  = state.a   ^ state.ck;
    state.bL  = state.ck  ^ state.bL;
    // Z is updated. bL and ck both take Z & ~ae, and ck is later XORed with s.
    state.Z  = state.bL   ^ state.Z;
    state.bL  = state.Z   & ~state.ae;
    state.ck  = state.Z   & ~state.ae;
    state.av  = state.bC  & ~state.av;
    state.av  = state.ba  ^ state.av;
    state.av  = state.av  & ~state.E;
    state.bA  = state.bC  & ~state.bA;
    state.bA  = state.af  ^ state.bA;
    state.aS  = state.bA  ^ state.aS;
    state.aS  = state.aS  & ~state.M;
    state.aS  = state.cC  ^ state.aS;
    // ad is updated and, through & and & ~, selects the terms XORed into bu, am, aI and k.
    state.ad  = state.aS  ^ state.ad;
    state.cs  = state.ad  & ~state.cs;
    state.cs  = state.cA  ^ state.cs;
    // bu gets its new value here; all its earlier reads saw the entry value. cs, aE and cw then
    // hold the complements of bu, am and aI.
    state.bu  = state.cs  ^ state.bu;
    state.cs  = state.bu  ^ 0xFFFFFFFF;
    state.am  = state.ad  & state.am;
    state.am  = state.aE  ^ state.am;
    state.am  = state.am  ^ state.cF;
    state.aE  = state.am  ^ 0xFFFFFFFF;
    state.cw  = state.ad  & ~state.cw;
    state.cw  = state.bh  ^ state.cw;
    state.aI  = state.cw  ^ state.aI;
    state.cw  = state.aI  ^ 0xFFFFFFFF;
    state.aV  = state.ad  & state.aV;
    state.aV  = state.bM  ^ state.aV;
    // k absorbs bM ^ (ad & aV). aV is then reused as bC ^ be and afterwards as aP | bC.
    state.k  = state.aV   ^ state.k;
    state.aV  = state.bC  ^ state.be;
    state.aH  = state.aV  ^ state.aH;
    state.aV  = state.aP  | state.bC;
    state.bM  = state.be  & ~state.aV;
    state.bM  = state.cg  ^ state.bM;
    // aV ^ (be & aV) leaves aV & ~be, so cg = bM ^ (K | (aV & ~be)).
    state.cg  = state.be  & state.aV;
    state.cg  = state.aV  ^ state.cg;
    state.cg  = state.K   | state.cg;
    state.cg  = state.bM  ^ state.cg;
    state.s  = state.aV   ^ state.s;
    state.s  = state.s    & ~state.cF;
    state.s  = state.cg   ^ state.s;
    state.cg  = state.be  & ~state.aV;
    state.cg  = state.aP  ^ state.cg;
    state.cg  = state.cg  & ~state.K;
    state.cg  = state.cy  ^ state.cg;
    state.cc  = state.cg  ^ state.cc;
    state.cg  = state.be  & ~state.aV;
    state.cg  = state.W   ^ state.cg;
    state.cg  = state.cg  & state.K;
    state.cg  = state.aP  ^ state.cg;
    state.bR  = state.cg  ^ state.bR;
    state.bR  = state.bR  | state.bK;
    state.bR  = state.s   ^ state.bR;
    // f is updated a second time. The lines after it read the new f, unlike the f-based block near
    // the start.
    state.f  = state.bR   ^ state.f;
    // bR and bh both start from f & ~aG. bh then gains v, while bR later gains aJ and a D mask.
    state.bR  = state.f   & ~state.aG;
    // s = f & ~ae, so f & ~s equals f & ae.
    state.s  = state.f   & ~state.ae;
    state.cg  = state.f   & ~state.s;
    state.cg  = state.Z   & ~state.cg;
    state.ck  = state.s   ^ state.ck;
    state.W  = state.s   ^ state.Z;
    state.cy  = state.Z   & state.s;
    state.bM  = state.Z   & state.s;
    state.bh  = state.f   & ~state.aG;
    state.bh  = state.v   ^ state.bh;
    state.cA  = state.f   & ~state.v;
    state.aS  = state.f   ^ state.v;
    state.cC  = state.aG  | state.aS;
    state.bA  = state.aS  & ~state.aG;
    state.af  = state.aG  | state.aS;
    state.ba  = state.aS  & ~state.aG;
    state.a  = state.Z   & state.f;
    state.cx  = state.Z   & ~state.f;
    state.bY  = state.aG  | state.f;
    state.bY  = state.aS  ^ state.bY;
    // aS = v | f gives bH = aG | v | f. aS is then narrowed to f & ~v for au.
    state.aS  = state.v   | state.f;
    state.bH  = state.aG  | state.aS;
    state.aS  = state.aS  & ~state.v;
    state.au  = state.aG  | state.aS;
    state.bH  = state.aS  ^ state.bH;
    state.aS  = state.Z   & state.f;
    state.bI  = state.Z   & ~state.f;
    // t = ae | f. ch, cz, cB and bL read it before t is rebuilt as s ^ (Z & ~f).
    state.t  = state.ae  | state.f;
    state.ch  = state.t   ^ state.Z;
    state.cz  = state.Z  & ~state.t;
    state.cz  = state.ae  ^ state.cz;
    state.cB  = state.Z  & ~state.t;
    state.bL  = state.t   ^ state.bL;
    state.bL  = state.aT  & ~state.bL;
    state.t  = state.Z   & ~state.f;
    state.t  = state.s   ^ state.t;
    // bk = f & v, so v & ~bk equals v & ~f. This bO feeds cC, ba and aU.
    state.bk  = state.f   & state.v;
    state.bO  = state.v   & ~state.bk;
    state.cC  = state.bO  ^ state.cC;
    state.ba  = state.bO  ^ state.ba;
    state.aU  = state.aG  | state.bO;
    state.aU  = state.bO  ^ state.aU;
    state.bJ  = state.bk  ^ state.bJ;
    // bk is reused as ae & ~f, so bv = bk | f equals ae | f.
    state.bk  = state.ae  & ~state.f;
    state.bO  = state.Z   & ~state.bk;
    state.cg  = state.bk  ^ state.cg;
    state.aS  = state.bk  ^ state.aS;
    state.bM  = state.bk  ^ state.bM;
    state.bv  = state.bk  | state.f;
    state.cy  = state.bv  ^ state.cy;
    state.bO  = state.bv  ^ state.bO;
    state.bO  = state.aT  & state.bO;
    state.bv  = state.Z   & ~state.bk;
    state.bv  = state.bk  ^ state.bv;
    state.as  = state.Z   & state.bk;
    state.as  = state.s   ^ state.as;
    state.bI  = state.bk  ^ state.bI;
    state.cb  = state.bk  ^ state.Z;
    state.aK  = state.Z   & state.f;
    state.aK  = state.ae  ^ state.aK;
    // aJ = ae ^ f serves R, aO and cx before it is reused as v & ~f.
    state.aJ  = state.ae  ^ state.f;
    state.R  = state.Z   & state.aJ;
    state.R  = state.ae  ^ state.R;
    state.aO  = state.aJ  ^ state.Z;
    state.cx  = state.aJ  ^ state.cx;
    state.aJ  = state.v   & ~state.f;
    state.bR  = state.aJ  ^ state.bR;
    state.ar  = state.f   ^ state.aG;
    // aV held aP | bC, so masking it by ~bC leaves aP & ~bC.
    state.aV  = state.aV  & ~state.bC;
    state.K  = state.K   | state.aV;
    state.K  = state.bD  ^ state.K;
    state.K  = state.K   & ~state.cF;
    state.bD  = state.be  & ~state.bC;
    state.bD  = state.bC  ^ state.bD;
    state.bX  = state.bD  ^ state.bX;
    state.K  = state.bX   ^ state.K;
    state.K  = state.K   & ~state.bK;
    state.K  = state.cc   ^ state.K;
    // bl absorbs the rebuilt K. The K field is then reused for aL & ~bl.
    state.bl  = state.K   ^ state.bl;
    // bD and bf repeat aL & ~bl, and bX and bo repeat bl | aL. J = aL ^ (aL & ~bl) equals aL & bl;
    // it is then narrowed by bi and masked out of bE.
    state.K  = state.aL   & ~state.bl;
    state.cc  = state.aL  ^ state.bl;
    state.bX  = state.bl  | state.aL;
    state.bD  = state.aL  & ~state.bl;
    state.bo  = state.bl  | state.aL;
    state.bf  = state.aL  & ~state.bl;
    state.J  = state.aL   & ~state.bl;
    state.J  = state.aL   ^ state.J;
    state.J  = state.J    & state.bi;
    state.J  = state.bE   & ~state.J;
    state.aA  = state.bC  & ~state.aA;
    state.aA  = state.B   ^ state.aA;
    state.av  = state.aA  ^ state.av;
    state.av  = state.av  | state.M;
    state.av  = state.ca  ^ state.av;
    // D is updated, and with T, L, h and ab it drives the rest. at, ct, aX, aq and cq still hold
    // the h/L combinations computed after L changed.
    state.D  = state.av   ^ state.D;
    state.av  = state.at  & ~state.D;
    state.av  = state.L   ^ state.av;
    state.av  = state.T   | state.av;
    state.ca  = state.cq  & ~state.D;
    state.ca  = state.cq  ^ state.ca;
    state.aA  = state.ca  & ~state.T;
    state.cA  = state.cA  & state.D;
    state.cA  = state.aU  ^ state.cA;
    state.cA  = state.L   & state.cA;
    state.B  = state.D    | state.at;
    state.B  = state.h    ^ state.B;
    state.B  = state.T    & ~state.B;
    state.bA  = state.D   & ~state.bA;
    state.bA  = state.bH  ^ state.bA;
    state.bH  = state.aX  & ~state.D;
    // (D | L) ^ L equals D & ~L.
    state.bV  = state.D   | state.L;
    state.bV  = state.L   ^ state.bV;
    state.aA  = state.bV  ^ state.aA;
    state.bS  = state.bV  ^ state.bS;
    state.bS  = state.ab  & ~state.bS;
    state.bS  = state.aA  ^ state.bS;
    state.bV  = state.bV  & ~state.T;
    state.aA  = state.D   | state.h;
    state.bg  = state.T   & ~state.aA;
    state.bg  = state.aX  ^ state.bg;
    state.bg  = state.ab  & state.bg;
    state.n  = state.T    & ~state.aA;
    state.n  = state.bH   ^ state.n;
    state.bg  = state.n   ^ state.bg;
    state.aA  = state.T   & ~state.aA;
    state.aA  = state.L   ^ state.aA;
    state.aA  = state.ab  & ~state.aA;
    // aq held L & ~h, and at is h | L, so aq becomes (h | L) ^ (D | (L & ~h)).
    state.aq  = state.D   | state.aq;
    state.aq  = state.at  ^ state.aq;
    state.bx  = state.aq  ^ state.bx;
    state.aA  = state.bx  ^ state.aA;
    state.bx  = state.ct  ^ state.D;
    state.bV  = state.bx  ^ state.bV;
    state.cC  = state.cC  & ~state.D;
    state.cC  = state.aU  ^ state.cC;
    state.cC  = state.L   & ~state.cC;
    state.aU  = state.aQ  & ~state.D;
    state.aU  = state.cq  ^ state.aU;
    state.aY  = state.aU  ^ state.aY;
    state.aY  = state.ab  & state.aY;
    state.av  = state.aU  ^ state.av;
    state.aQ  = state.aQ  & ~state.D;
    state.aQ  = state.T   & ~state.aQ;
    state.aQ  = state.bx  ^ state.aQ;
    state.bh  = state.D   & state.bh;
    state.bh  = state.ar  ^ state.bh;
    // ar is reused as T | D after bh has read its f ^ aG value.
    state.ar  = state.T   | state.D;
    state.aY  = state.ar  ^ state.aY;
    state.af  = state.D   | state.af;
    state.af  = state.aJ  ^ state.af;
    state.af  = state.L   & state.af;
    state.af  = state.bh  ^ state.af;
    state.aJ  = state.D   & state.aJ;
    state.aJ  = state.au  ^ state.aJ;
    state.aJ  = state.L   & ~state.aJ;
    state.aJ  = state.bA  ^ state.aJ;
    state.bA  = state.cq  & ~state.D;
    state.bA  = state.ct  ^ state.bA;
    state.bA  = state.bA  & ~state.T;
    state.bA  = state.ca  ^ state.bA;
    state.bA  = state.ab  & ~state.bA;
    state.bR  = state.D   & state.bR;
    state.bR  = state.bY  ^ state.bR;
    state.cC  = state.bR  ^ state.cC;
    state.ba  = state.D   & ~state.ba;
    state.ba  = state.bJ  ^ state.ba;
    state.cA  = state.ba  ^ state.cA;
    state.ba  = state.at  & ~state.D;
    state.ba  = state.aX  ^ state.ba;
    state.ba  = state.ba  & ~state.T;
    state.ba  = state.bx  ^ state.ba;
    state.bA  = state.ba  ^ state.bA;
    state.ct  = state.D   | state.ct;
    state.ct  = state.at  ^ state.ct;
    state.B  = state.ct  ^ state.B;
    state.B  = state.ab  & ~state.B;
    state.B  = state.bV  ^ state.B;
    // h ^ (h & ~D) equals h & D. For h=1100, D=1010 that is 1000.
    state.bV  = state.h   & ~state.D;
    state.bV  = state.h   ^ state.bV;
    state.bV  = state.bV  & ~state.T;
    state.bV  = state.D   ^ state.bV;
    state.bV  = state.ab  & state.bV;
    state.bV  = state.av  ^ state.bV;
    state.cq  = state.cq  & ~state.D;
    state.cq  = state.cq  & state.T;
    state.cq  = state.ab  & ~state.cq;
    state.cq  = state.aQ  ^ state.cq;
    // aQ = be & aP & ~bC feeds both cD and aw, which are XORed together into x.
    state.aQ  = state.aP  & ~state.bC;
    state.aQ  = state.be  & state.aQ;
    state.cD  = state.aQ  ^ state.cD;
    state.cD  = state.cF  | state.cD;
    state.cD  = state.aV  ^ state.cD;
    state.cD  = state.cD  & ~state.bK;
    state.aw  = state.aQ  ^ state.aw;
    state.aw  = state.cF  | state.aw;
    state.aw  = state.aH  ^ state.aw;
    state.cD  = state.aw  ^ state.cD;
    state.x  = state.cD   ^ state.x;
    // Last step: aN becomes H & ~aN, where aN still holds the bY ^ f value formed from the values
    // bY and f had at that time.
    state.aN  = state.H   & ~state.aN;
  }
}

/*
 * Mutable holder of bare int fields with no methods and no constructor. A new instance therefore
 * starts with every field at zero, and each field keeps whatever value its last writer left. The
 * fields are package-private, so any class in this package can read and write them directly.
 * Nothing here orders or guards those accesses: the sequence in which callers work on one instance
 * decides its contents, and one instance shared across threads has no synchronization. Being plain
 * Java ints, the fields follow Java's rules for bitwise operations. AND, OR, XOR and NOT act on
 * each bit on its own, while addition, shifts and rotations move bits between positions.
 */
package unnamed;

/**
 * The shared registers that BitsliceCipher, BitsliceRound, BitslicedPermutation, StateMixer and
 * StateTransform read and rewrite in place. Each int is 32 independent bit lanes.
 */
final class CipherState {
    /**
     * The letter-named group. Java names are case-sensitive, so A and a, or aA and aa, are
     * separate fields. Some two-letter names in the c range are absent, so a name's neighbours do
     * not prove that it exists.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d,
        e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF,
        aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac,
        ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az,
        bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW,
        bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt,
        bu, bv, bw, bx, by, bz, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck,
        cl, cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    /**
     * A numbered group that starts at reg1, not reg0.
     */
    int reg1, reg2, reg3, reg4, reg5, reg6, reg7, reg8, reg9, reg10, reg11, reg12, reg13, reg14,
        reg15, reg16, reg17, reg18, reg19, reg20, reg21, reg22, reg23, reg24, reg25, reg26, reg27,
        reg28, reg29, reg30, reg31, reg32, reg33, reg34, reg35, reg36, reg37, reg38, reg39, reg40,
        reg41, reg42, reg43, reg44, reg45, reg46, reg47, reg48, reg49, reg50, reg51, reg52, reg53,
        reg54, reg55, reg56, reg57, reg58, reg59, reg60, reg61, reg62, reg63, reg64, reg65, reg66,
        reg67, reg68, reg69, reg70, reg71, reg72, reg73, reg74, reg75, reg76, reg77, reg78, reg79,
        reg80, reg81, reg82, reg83, reg84, reg85, reg86, reg87, reg88, reg89, reg90, reg91, reg92,
        reg93, reg94, reg95, reg96, reg97, reg98, reg99, reg100, reg101, reg102, reg103, reg104,
        reg105, reg106, reg107, reg108, reg109, reg110, reg111, reg112, reg113, reg114, reg115,
        reg116, reg117, reg118, reg119, reg120, reg121, reg122, reg123, reg124, reg125, reg126,
        reg127, reg128, reg129, reg130, reg131, reg132, reg133, reg134, reg135, reg136, reg137,
        reg138, reg139, reg140, reg141, reg142, reg143, reg144, reg145, reg146, reg147, reg148,
        reg149, reg150, reg151, reg152, reg153, reg154;
    /**
     * The t series skips some numbers; there is no t5, t20 or t28, for instance. A reference to a
     * skipped name fails at compile time rather than reading a zero.
     */
    int t0, t1, t2, t3, t4, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t21,
        t22, t23, t24, t25, t26, t27, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, t40,
        t41, t42, t43, t44, t45, t46, t47, t48, t50, t51, t52, t53, t54, t55, t56, t57, t58, t59,
        t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76, t77,
        t78, t79, t80, t81, t82, t83, t85, t86, t87, t88, t89, t90, t91, t92, t93, t94, t95, t96,
        t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107, t108, t109, t110, t111,
        t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t124, t125, t126, t127,
        t128, t129, t130, t131, t132, t133, t134, t136, t137, t138, t139, t140, t141, t142, t143,
        t144, t145, t146, t147, t148, t149, t150, t151, t152, t153, t154, t155, t156, t157, t158,
        t159, t160, t161, t162, t163, t164, t165, t166, t167, t168, t169, t170, t171, t172, t173,
        t174, t175, t176, t177, t178, t179, t180, t181, t182, t183, t184, t185, t186, t187, t188;
    /**
     * The w series also skips numbers, such as w5 and w53, so check a name exists before using it.
     */
    int w0, w1, w2, w3, w4, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20,
        w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38,
        w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w54, w55, w56, w57,
        w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75,
        w76, w77, w78, w79, w80, w81, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94,
        w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110,
        w111, w112, w113, w114, w115, w116, w118, w119, w120, w121, w122, w123, w124, w125, w126,
        w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141,
        w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156,
        w157, w158, w159, w161, w162, w163, w164, w165, w166, w168, w169, w170, w171, w172, w173,
        w175, w176, w177, w179, w180, w181, w182, w183, w184, w185, w186, w187, w188, w189, w190,
        w191, w192, w193, w194;
}

/*
 * Runs one fixed step of a bitsliced boolean circuit over the w-words of a shared CipherState,
 * reading and overwriting those words in place. The constructor stores the state reference, and
 * each transformBlock call runs one straight-line sequence of word-wide AND, OR, XOR, NOT and AND-NOT
 * statements, with no branches or loops. Each operator acts on every bit position separately, so
 * each bit index of the words is an independent lane that passes through the same circuit. Most
 * words serve in turn as input, as scratch and as an XOR-updated output, so the order of the
 * statements carries the meaning of the step.
 */
package unnamed;

/**
 * One step of a bitsliced boolean circuit over the state words of a
 * {@link CipherState}; every statement combines whole words with AND, OR,
 * XOR and NOT.
 */

final class BitslicedPermutation
    implements BlockTransform
{
    /**
     * The only link to the data. transformBlock reads and writes this object's w-fields directly, so
     * every holder of the same CipherState sees the result. Calls that share one state must not
     * overlap, because each statement depends on words written by the statements before it.
     */
    private CipherState state;

    /**
     * Initialise from a CipherState.
     * @param state the CipherState
     */
    BitslicedPermutation(CipherState state)
    {
        // The reference is stored without a check. A null state does not fail here; it throws
        // NullPointerException at the first field access in transformBlock.
        this.state = state;
    }

    /**
     * Updates the state words in place. The arrays are not read.
     *
     * @param input not used
     * @param output not used
     */
    @Override
    public final void transformBlock(byte[] input, byte[] output)
    {
        // Opens the first block: w91 is folded with w95, masked by the complement of w121 and
        // XORed with w28. Example on four lanes: w91=1100 and w95=0110 give 1010, and with
        // w121=0011 the mask 1100 leaves 1000. w91 is rebuilt several times below, so at any point
        // it holds only what the nearest earlier assignment left.
        state.w91 = state.w95 ^ state.w91;
        state.w91 = state.w91 & ~state.w121;
        state.w91 = state.w28 ^ state.w91;
        state.w66 = state.w91 ^ state.w66;
        state.w66 = state.w123 & ~state.w66;
        state.w66 = state.w177 ^ state.w66;
        // w46 is XOR-updated here by the w66 chain. The products that follow, and the later fold
        // into w179, read this updated w46, not the entering one. It stays that way until w46 is
        // taken over as scratch.
        state.w46 = state.w66 ^ state.w46;
        // From here w38, w46, w164, w76 and w30 are combined into small products such as w46 &
        // ~w164 and w38 & w46. The writes that overwrite w38, w76, w164 and w30 come much later,
        // so these words still hold their entering values throughout this region.
        state.w66 = state.w46 & ~state.w164;
        state.w177 = state.w38 & state.w66;
        state.w123 = state.w38 & ~state.w46;
        state.w91 = state.w38 & state.w46;
        state.w28 = state.w46 & state.w164;
        // w28 was just set to w46 & w164, so this equals w164 & ~w46. Example: w164=1010 and
        // w46=0110 give 1000, set only where w164 is 1 and w46 is 0.
        state.w95 = state.w164 & ~state.w28;
        state.w131 = state.w28 ^ state.w131;
        state.w91 = state.w28 ^ state.w91;
        // The AND with w76 is saved in w33 before the next line widens w91 with an OR. Swapping
        // the two lines would leave w33 equal to w76 alone, since w76 & (w91 | w76) = w76.
        state.w33 = state.w76 & state.w91;
        state.w91 = state.w91 | state.w76;
        state.w185 = state.w38 & state.w28;
        state.w185 = state.w46 ^ state.w185;
        state.w185 = state.w185 | state.w76;
        state.w173 = state.w28 ^ state.w173;
        state.w74 = state.w76 & state.w173;
        state.w74 = state.w131 ^ state.w74;
        state.w85 = state.w173 | state.w76;
        state.w85 = state.w131 ^ state.w85;
        state.w58 = state.w46 ^ state.w58;
        state.w58 = state.w76 & state.w58;
        state.w58 = state.w173 ^ state.w58;
        state.w58 = state.w58 & ~state.w30;
        // w173 is reused as scratch for w46 | w164. A few statements later it is cut back by &
        // ~w164, which leaves w46 & ~w164, and after that it is replaced again by w46 ^ w164.
        state.w173 = state.w46 | state.w164;
        state.w131 = state.w38 & ~state.w173;
        state.w131 = state.w164 ^ state.w131;
        state.w131 = state.w76 & state.w131;
        state.w187 = state.w38 & state.w173;
        state.w187 = state.w95 ^ state.w187;
        state.w94 = state.w76 | state.w187;
        state.w94 = state.w119 ^ state.w94;
        state.w131 = state.w187 ^ state.w131;
        state.w131 = state.w131 & ~state.w30;
        // Recomputes the same product as a few lines up. The earlier value in w187 has already
        // been consumed and overwritten, so it has to be rebuilt before the next AND-NOT.
        state.w187 = state.w38 & state.w173;
        state.w173 = state.w173 & ~state.w164;
        state.w187 = state.w173 ^ state.w187;
        state.w187 = state.w76 | state.w187;
        state.w119 = state.w38 & ~state.w173;
        state.w119 = state.w66 ^ state.w119;
        state.w119 = state.w119 & ~state.w76;
        // w99 keeps the lanes where w164 is set and w46 is clear. It is folded into w6 at once and
        // read again later in the w38 products and the chain that returns to these words.
        state.w99 = state.w164 & ~state.w46;
        state.w6 = state.w99 ^ state.w6;
        state.w73 = state.w6 & ~state.w76;
        state.w73 = state.w123 ^ state.w73;
        state.w73 = state.w30 | state.w73;
        state.w73 = state.w94 ^ state.w73;
        state.w94 = state.w6 & ~state.w76;
        state.w94 = state.w46 ^ state.w94;
        state.w94 = state.w30 | state.w94;
        state.w123 = state.w38 & state.w99;
        state.w123 = state.w173 ^ state.w123;
        state.w119 = state.w123 ^ state.w119;
        state.w119 = state.w30 | state.w119;
        // w173 now holds w46 ^ w164. The next three statements add it into w177, w185 and w58, so
        // each of these ends up as an XOR sum of several partial products from this block.
        state.w173 = state.w46 ^ state.w164;
        state.w177 = state.w173 ^ state.w177;
        state.w185 = state.w177 ^ state.w185;
        state.w58 = state.w185 ^ state.w58;
        state.w185 = state.w38 & ~state.w173;
        state.w185 = state.w95 ^ state.w185;
        state.w187 = state.w185 ^ state.w187;
        state.w119 = state.w187 ^ state.w119;
        state.w187 = state.w38 & ~state.w173;
        state.w187 = state.w66 ^ state.w187;
        state.w187 = state.w76 & state.w187;
        state.w187 = state.w6 ^ state.w187;
        state.w187 = state.w187 & ~state.w30;
        state.w187 = state.w74 ^ state.w187;
        // Keeps only the lanes where w54 is 1 and the chain is 0. w54 still holds its entering
        // value here; it is XOR-updated only near the end.
        state.w187 = state.w54 & ~state.w187;
        state.w74 = state.w38 & state.w173;
        state.w74 = state.w66 ^ state.w74;
        state.w74 = state.w74 & ~state.w76;
        state.w74 = state.w28 ^ state.w74;
        state.w74 = state.w74 & ~state.w30;
        state.w74 = state.w85 ^ state.w74;
        state.w74 = state.w74 & state.w54;
        state.w74 = state.w119 ^ state.w74;
        // w129 is the first word updated from the first block. The freshly updated value at once
        // masks the next group, so this fold must come before every later read of w129 in the
        // method.
        state.w129 = state.w74 ^ state.w129;
        // Starts a repeated pattern. A target word (w143, w128, w150, w146) is combined with the
        // new w129, XORed with a partner word, usually gated by w161, and then folded into the
        // next word. w161 keeps its entering value through all of these gates.
        state.w143 = state.w143 & state.w129;
        state.w143 = state.w52 ^ state.w143;
        state.w52 = state.w129 & state.w126;
        state.w52 = state.w90 ^ state.w52;
        state.w49 = state.w129 & state.w49;
        state.w49 = state.w8 ^ state.w49;
        state.w49 = state.w161 & state.w49;
        state.w60 = state.w129 | state.w60;
        state.w60 = state.w126 ^ state.w60;
        state.w49 = state.w60 ^ state.w49;
        // XORs in w38, which is still unmodified at this point. The resulting w49 then forms the
        // AND, AND-NOT, OR and XOR products with w64 that the w132 group selects between.
        state.w49 = state.w49 ^ state.w38;
        state.w60 = state.w49 & state.w64;
        state.w126 = state.w64 & ~state.w60;
        state.w8 = state.w49 & ~state.w64;
        state.w90 = state.w14 & state.w49;
        state.w74 = state.w49 ^ state.w64;
        state.w119 = state.w64 | state.w49;
        state.w85 = state.w64 & ~state.w49;
        state.w128 = state.w129 & ~state.w128;
        state.w128 = state.w3 ^ state.w128;
        state.w128 = state.w161 & ~state.w128;
        state.w128 = state.w143 ^ state.w128;
        // w24 is XOR-updated here and then acts as a mask for most of the method, against w86,
        // w44, w159, w2 and w135. Its complement is stored right after.
        state.w24 = state.w128 ^ state.w24;
        state.w128 = state.w24 | state.w86;
        state.w128 = state.w86 ^ state.w128;
        state.w128 = state.w128 & ~state.w44;
        // NOT flips every lane, so w143 is 1 exactly where the updated w24 is 0. For example, w24
        // ending in 0101 gives w143 ending in 1010.
        state.w143 = ~state.w24;
        state.w3 = state.w86 & ~state.w24;
        state.w3 = state.w44 | state.w3;
        state.w66 = state.w86 ^ state.w24;
        state.w6 = state.w66 & state.w44;
        state.w185 = state.w24 | state.w86;
        state.w150 = state.w150 & state.w129;
        state.w150 = state.w168 ^ state.w150;
        state.w150 = state.w161 & ~state.w150;
        state.w65 = state.w129 & ~state.w65;
        state.w65 = state.w17 ^ state.w65;
        state.w150 = state.w65 ^ state.w150;
        // w93 is XOR-updated from the w150 chain. It is later paired with w108 and with w140 in
        // the final block.
        state.w93 = state.w150 ^ state.w93;
        state.w150 = state.w93 & ~state.w122;
        state.w65 = state.w93 & ~state.w122;
        state.w146 = state.w146 & state.w129;
        state.w146 = state.w165 ^ state.w146;
        state.w146 = state.w161 & ~state.w146;
        state.w146 = state.w52 ^ state.w146;
        // w42 is XOR-updated. w146 and w52 capture w124 & ~w42 and the complement of w42 right
        // away, before w42 is used as a mask throughout the w26 group.
        state.w42 = state.w146 ^ state.w42;
        state.w146 = state.w124 & ~state.w42;
        state.w52 = ~state.w42;
        // Restarts from w38 and w173, which still hold values from the first block, and builds the
        // value that is folded into w121. Every w121 product below needs this update to be in
        // place first.
        state.w165 = state.w38 & ~state.w173;
        state.w165 = state.w164 ^ state.w165;
        state.w165 = state.w165 | state.w76;
        state.w165 = state.w123 ^ state.w165;
        state.w131 = state.w165 ^ state.w131;
        state.w187 = state.w131 ^ state.w187;
        state.w121 = state.w187 ^ state.w121;
        // Each small group that follows mixes w121 with one word (by AND, AND-NOT or OR), XORs in
        // another word and often gates the result with w97 or w83. For example, w96 becomes w97 &
        // ~(w138 ^ (w96 & ~w121)).
        state.w183 = state.w183 & ~state.w121;
        state.w183 = state.w179 ^ state.w183;
        state.w179 = state.w121 | state.w88;
        state.w179 = state.w125 ^ state.w179;
        state.w179 = state.w97 & ~state.w179;
        state.w179 = state.w0 ^ state.w179;
        state.w179 = state.w179 | state.w83;
        state.w96 = state.w96 & ~state.w121;
        state.w96 = state.w138 ^ state.w96;
        state.w96 = state.w97 & ~state.w96;
        state.w142 = state.w121 & ~state.w142;
        state.w142 = state.w163 ^ state.w142;
        state.w138 = state.w88 & ~state.w121;
        state.w138 = state.w163 ^ state.w138;
        state.w92 = state.w121 | state.w92;
        state.w92 = state.w180 ^ state.w92;
        state.w92 = state.w97 & ~state.w92;
        state.w92 = state.w142 ^ state.w92;
        state.w48 = state.w121 | state.w48;
        state.w48 = state.w43 ^ state.w48;
        state.w48 = state.w48 & state.w97;
        state.w48 = state.w138 ^ state.w48;
        state.w48 = state.w48 | state.w83;
        state.w48 = state.w92 ^ state.w48;
        // w132 is XOR-updated. It is then combined with w49, w60, w64, w85, w119 and w8 to build
        // the pairs that w22 later selects between.
        state.w132 = state.w48 ^ state.w132;
        // AND-NOT with w49, XOR with w85, then AND with w14. This shape (select on w132, XOR a
        // base, gate by w14) repeats through the w132 group with different partners.
        state.w48 = state.w132 & ~state.w49;
        state.w48 = state.w85 ^ state.w48;
        state.w48 = state.w14 & state.w48;
        state.w92 = state.w132 & ~state.w49;
        state.w92 = state.w49 ^ state.w92;
        state.w48 = state.w92 ^ state.w48;
        state.w138 = state.w132 & state.w60;
        state.w138 = state.w74 ^ state.w138;
        state.w90 = state.w138 ^ state.w90;
        state.w43 = state.w132 & ~state.w60;
        state.w142 = state.w43 & ~state.w14;
        state.w142 = state.w138 ^ state.w142;
        state.w43 = state.w14 | state.w43;
        state.w43 = state.w92 ^ state.w43;
        state.w92 = state.w132 & ~state.w119;
        state.w92 = state.w119 ^ state.w92;
        state.w92 = state.w92 | state.w14;
        state.w138 = state.w132 & state.w119;
        state.w138 = state.w8 ^ state.w138;
        state.w180 = state.w132 & state.w49;
        state.w180 = state.w74 ^ state.w180;
        state.w74 = state.w132 & ~state.w64;
        state.w74 = state.w64 ^ state.w74;
        state.w163 = state.w132 & ~state.w64;
        state.w163 = state.w163 & ~state.w14;
        state.w163 = state.w74 ^ state.w163;
        state.w74 = state.w132 & state.w60;
        state.w0 = state.w132 & state.w85;
        state.w0 = state.w64 ^ state.w0;
        state.w125 = state.w132 & ~state.w60;
        state.w125 = state.w85 ^ state.w125;
        state.w187 = state.w132 & state.w8;
        state.w131 = state.w132 & state.w64;
        state.w131 = state.w8 ^ state.w131;
        state.w131 = state.w131 & ~state.w14;
        state.w131 = state.w180 ^ state.w131;
        state.w180 = state.w49 ^ state.w132;
        state.w180 = state.w180 ^ state.w14;
        state.w126 = state.w126 ^ state.w132;
        state.w126 = state.w14 & ~state.w126;
        state.w126 = state.w74 ^ state.w126;
        state.w119 = state.w132 & ~state.w119;
        state.w119 = state.w14 | state.w119;
        state.w119 = state.w0 ^ state.w119;
        state.w60 = state.w132 & state.w60;
        state.w60 = state.w64 ^ state.w60;
        state.w60 = state.w14 & state.w60;
        state.w60 = state.w74 ^ state.w60;
        // This XOR with w121 only feeds the w96 update. After that, w88 is reused as scratch for
        // the w182/w184 chain that updates w164.
        state.w88 = state.w88 ^ state.w121;
        state.w96 = state.w88 ^ state.w96;
        state.w88 = state.w121 | state.w181;
        state.w88 = state.w18 ^ state.w88;
        state.w141 = state.w88 ^ state.w141;
        state.w141 = state.w141 & ~state.w83;
        state.w88 = state.w182 & ~state.w121;
        state.w88 = state.w184 ^ state.w88;
        // w164 is XOR-updated after all of its reads in the first block. From here on, masks by
        // w164 in the w54 and w32 blocks see the new value, and w88 keeps its complement.
        state.w164 = state.w88 ^ state.w164;
        state.w88 = ~state.w164;
        state.w18 = state.w87 & state.w121;
        state.w18 = state.w57 ^ state.w18;
        // After w34 is updated, the following statements store the products of w34 and w124: both
        // AND-NOTs, AND, XOR and OR, along with the complement of w34. These words feed the w26
        // group.
        state.w34 = state.w18 ^ state.w34;
        state.w18 = state.w34 & ~state.w124;
        state.w0 = state.w124 & ~state.w34;
        state.w8 = state.w34 & state.w124;
        state.w165 = state.w124 & ~state.w8;
        state.w123 = state.w34 ^ state.w124;
        state.w17 = state.w123 & state.w42;
        state.w168 = ~state.w34;
        state.w95 = state.w34 | state.w124;
        // Equals w34 & ~w124, because the OR above only adds w124 bits that this AND-NOT removes
        // again. Example: w34=1100 and w124=1010 give OR 1110, and 1110 & 0101 = 0100.
        state.w177 = state.w95 & ~state.w124;
        state.w157 = state.w121 | state.w157;
        state.w157 = state.w114 ^ state.w157;
        state.w157 = state.w157 & state.w97;
        state.w182 = state.w121 & ~state.w182;
        state.w182 = state.w184 ^ state.w182;
        // w108 is XOR-updated and paired with w122 and w93. It is read again in the final w140
        // block.
        state.w108 = state.w182 ^ state.w108;
        state.w182 = state.w108 & state.w122;
        state.w184 = state.w108 & ~state.w93;
        state.w166 = state.w121 | state.w166;
        state.w166 = state.w162 ^ state.w166;
        state.w144 = state.w166 ^ state.w144;
        state.w141 = state.w144 ^ state.w141;
        state.w20 = state.w141 ^ state.w20;
        state.w19 = state.w19 & state.w121;
        state.w19 = state.w181 ^ state.w19;
        state.w19 = state.w97 & ~state.w19;
        state.w19 = state.w183 ^ state.w19;
        state.w19 = state.w19 & ~state.w83;
        state.w19 = state.w96 ^ state.w19;
        // w135 is XOR-updated. Together with w26, w2 and w24 it drives the large w2 block, and its
        // AND with w24 is kept in w19.
        state.w135 = state.w19 ^ state.w135;
        state.w19 = state.w135 & state.w24;
        state.w162 = state.w162 & ~state.w121;
        state.w162 = state.w70 ^ state.w162;
        state.w157 = state.w162 ^ state.w157;
        state.w179 = state.w157 ^ state.w179;
        // XORs in w46 as left by its early update. w46 is overwritten as scratch a few statements
        // later, so this fold has to stay ahead of that.
        state.w179 = state.w179 ^ state.w46;
        state.w157 = state.w179 | state.w44;
        state.w162 = state.w179 & state.w44;
        state.w70 = ~state.w179;
        state.w87 = state.w121 | state.w87;
        state.w87 = state.w57 ^ state.w87;
        // w149 is XOR-updated and its complement is kept in w87. The updated w149 is a frequent OR
        // or AND-NOT partner in the w2 block.
        state.w149 = state.w87 ^ state.w149;
        state.w87 = ~state.w149;
        // Returns to the first-block words. w38, w46, w28, w99 and w76 still carry their earlier
        // values here. The chain ends in the update of w9, after which w38, w76 and w28 are free
        // to be reused.
        state.w173 = state.w38 & state.w173;
        state.w173 = state.w99 ^ state.w173;
        state.w173 = state.w76 & state.w173;
        state.w46 = state.w38 & ~state.w46;
        state.w46 = state.w28 ^ state.w46;
        state.w173 = state.w46 ^ state.w173;
        state.w173 = state.w30 | state.w173;
        state.w33 = state.w46 ^ state.w33;
        state.w173 = state.w33 ^ state.w173;
        state.w173 = state.w54 & ~state.w173;
        state.w173 = state.w58 ^ state.w173;
        // w9 is XOR-updated. It is then combined with w89, w115, w112, w134 and w63, all still at
        // their entering values, to build w35, w26, w30, w40 and w12.
        state.w9 = state.w173 ^ state.w9;
        state.w173 = state.w9 | state.w89;
        state.w58 = state.w115 | state.w173;
        state.w58 = state.w9 ^ state.w58;
        state.w33 = state.w173 & state.w112;
        state.w173 = state.w112 & ~state.w173;
        state.w173 = state.w58 ^ state.w173;
        state.w58 = state.w89 & ~state.w9;
        state.w28 = state.w89 & ~state.w58;
        state.w133 = state.w58 ^ state.w133;
        state.w133 = state.w133 & ~state.w112;
        state.w133 = state.w158 ^ state.w133;
        state.w118 = state.w58 ^ state.w118;
        // From this statement on, w38 no longer holds its entering value; it is scratch for
        // products of w9 and w89.
        state.w38 = state.w9 & ~state.w89;
        state.w76 = state.w112 & ~state.w38;
        state.w76 = state.w118 ^ state.w76;
        state.w35 = state.w76 ^ state.w35;
        state.w153 = state.w38 ^ state.w153;
        state.w153 = state.w112 & ~state.w153;
        state.w153 = state.w28 ^ state.w153;
        state.w153 = state.w134 & ~state.w153;
        state.w28 = state.w89 | state.w38;
        state.w76 = state.w9 ^ state.w89;
        state.w118 = state.w76 & ~state.w115;
        state.w118 = state.w76 ^ state.w118;
        state.w118 = state.w118 & state.w112;
        state.w118 = state.w158 ^ state.w118;
        state.w118 = state.w134 & ~state.w118;
        state.w118 = state.w173 ^ state.w118;
        state.w118 = state.w63 | state.w118;
        state.w109 = state.w76 ^ state.w109;
        state.w173 = state.w109 & ~state.w112;
        state.w173 = state.w109 ^ state.w173;
        state.w158 = state.w109 & state.w112;
        state.w109 = state.w112 & ~state.w109;
        state.w109 = state.w58 ^ state.w109;
        state.w58 = state.w115 | state.w76;
        state.w58 = state.w38 ^ state.w58;
        state.w58 = state.w112 & ~state.w58;
        state.w38 = state.w76 ^ state.w115;
        state.w33 = state.w38 ^ state.w33;
        state.w153 = state.w33 ^ state.w153;
        state.w118 = state.w153 ^ state.w118;
        // w26 is XOR-updated. It is then paired with almost every product of w34 and w124, and
        // with w135 to form w175, w71, w127, w101 and w139, which the w2 block relies on.
        state.w26 = state.w118 ^ state.w26;
        state.w118 = state.w135 & ~state.w26;
        state.w33 = state.w26 & state.w95;
        state.w38 = state.w26 & state.w18;
        state.w38 = state.w177 ^ state.w38;
        state.w99 = state.w26 & state.w34;
        state.w99 = state.w123 ^ state.w99;
        state.w99 = state.w99 & state.w42;
        state.w57 = state.w26 ^ state.w135;
        state.w96 = state.w26 & state.w124;
        state.w96 = state.w34 ^ state.w96;
        state.w183 = state.w96 & ~state.w42;
        state.w181 = state.w26 & ~state.w34;
        state.w181 = state.w18 ^ state.w181;
        state.w181 = state.w181 & ~state.w42;
        state.w177 = state.w26 & ~state.w177;
        state.w177 = state.w0 ^ state.w177;
        state.w177 = state.w177 & ~state.w42;
        state.w18 = state.w26 & ~state.w8;
        state.w18 = state.w95 ^ state.w18;
        state.w141 = state.w26 & state.w124;
        state.w183 = state.w141 ^ state.w183;
        state.w141 = state.w26 & ~state.w165;
        state.w141 = state.w123 ^ state.w141;
        state.w144 = state.w42 | state.w141;
        state.w166 = state.w26 & ~state.w34;
        state.w166 = state.w124 ^ state.w166;
        state.w114 = state.w42 | state.w166;
        state.w166 = state.w42 | state.w166;
        state.w0 = state.w26 & state.w0;
        state.w0 = state.w42 | state.w0;
        state.w175 = state.w26 & state.w135;
        // w175 is w26 & w135, so this yields w135 & ~w26. Example: w135=1100 and w26=1010 give
        // 0100.
        state.w71 = state.w135 & ~state.w175;
        state.w104 = state.w105 & state.w175;
        state.w127 = state.w26 | state.w135;
        // w127 is w26 | w135, so removing w135 leaves w26 & ~w135. This is the same value the next
        // statement stores in w139.
        state.w101 = state.w127 & ~state.w135;
        state.w139 = state.w26 & ~state.w135;
        state.w147 = state.w105 & state.w139;
        state.w154 = state.w105 & state.w139;
        state.w156 = state.w26 & ~state.w165;
        state.w156 = state.w95 ^ state.w156;
        state.w0 = state.w156 ^ state.w0;
        state.w144 = state.w156 ^ state.w144;
        state.w156 = state.w26 & ~state.w95;
        state.w156 = state.w95 ^ state.w156;
        state.w156 = state.w42 | state.w156;
        state.w156 = state.w33 ^ state.w156;
        state.w33 = state.w26 & ~state.w165;
        state.w72 = state.w42 | state.w33;
        state.w72 = state.w141 ^ state.w72;
        state.w114 = state.w33 ^ state.w114;
        state.w33 = state.w26 & ~state.w123;
        state.w141 = state.w33 & ~state.w42;
        state.w141 = state.w18 ^ state.w141;
        state.w17 = state.w33 ^ state.w17;
        state.w33 = state.w26 & ~state.w124;
        state.w33 = state.w124 ^ state.w33;
        state.w33 = state.w33 & ~state.w42;
        state.w33 = state.w96 ^ state.w33;
        state.w96 = state.w26 & ~state.w34;
        state.w96 = state.w123 ^ state.w96;
        state.w166 = state.w96 ^ state.w166;
        // w42 is overwritten here after every read that needed it as a mask. From this point it
        // holds a derived value that only the w17 chain reads.
        state.w42 = state.w96 & ~state.w42;
        state.w42 = state.w38 ^ state.w42;
        state.w177 = state.w96 ^ state.w177;
        state.w95 = state.w26 & state.w95;
        state.w95 = state.w8 ^ state.w95;
        state.w146 = state.w95 ^ state.w146;
        // w95's earlier meaning ends with the fold into w146 just above. It now holds w9 & ~w115
        // for the w8 and w28 chains.
        state.w95 = state.w9 & ~state.w115;
        state.w8 = state.w95 & state.w112;
        state.w8 = state.w134 & state.w8;
        state.w8 = state.w173 ^ state.w8;
        state.w8 = state.w63 | state.w8;
        state.w173 = state.w9 & state.w89;
        state.w36 = state.w173 ^ state.w36;
        state.w36 = state.w36 & state.w112;
        state.w173 = state.w9 & ~state.w115;
        state.w173 = state.w76 ^ state.w173;
        state.w58 = state.w173 ^ state.w58;
        state.w58 = state.w134 & ~state.w58;
        state.w58 = state.w109 ^ state.w58;
        state.w58 = state.w63 & state.w58;
        state.w58 = state.w153 ^ state.w58;
        // w30 is XOR-updated. Every earlier mask by w30 saw its entering value. The following
        // products with w44 produce w58, w153, w109, w76, w96 and w18, which the w54 block reads.
        state.w30 = state.w58 ^ state.w30;
        state.w58 = state.w44 ^ state.w30;
        state.w153 = state.w44 & state.w30;
        state.w109 = state.w44 & ~state.w30;
        state.w173 = state.w30 | state.w109;
        state.w173 = state.w173 & ~state.w179;
        state.w76 = state.w30 & ~state.w44;
        state.w96 = state.w30 & ~state.w76;
        state.w38 = state.w96 & ~state.w179;
        state.w123 = state.w179 | state.w96;
        state.w18 = state.w44 | state.w30;
        state.w111 = ~state.w30;
        state.w69 = state.w115 | state.w9;
        state.w69 = state.w28 ^ state.w69;
        state.w28 = state.w112 | state.w69;
        state.w28 = state.w95 ^ state.w28;
        state.w28 = state.w134 & state.w28;
        state.w28 = state.w133 ^ state.w28;
        state.w8 = state.w28 ^ state.w8;
        // w40 is XOR-updated and its complement is stored in w8. The new w40 then gates many
        // chains in the w2 block.
        state.w40 = state.w8 ^ state.w40;
        state.w8 = ~state.w40;
        state.w36 = state.w69 ^ state.w36;
        state.w36 = state.w134 & state.w36;
        state.w158 = state.w69 ^ state.w158;
        state.w36 = state.w158 ^ state.w36;
        state.w36 = state.w36 & ~state.w63;
        state.w36 = state.w35 ^ state.w36;
        // w12 is XOR-updated and immediately combined with w20. The resulting w36, w158, w69, w28
        // and w95 are kept untouched until the final w140 block reads them.
        state.w12 = state.w36 ^ state.w12;
        state.w36 = state.w20 & ~state.w12;
        state.w35 = state.w36 & ~state.w122;
        state.w158 = state.w12 ^ state.w20;
        state.w69 = state.w12 & ~state.w20;
        state.w28 = state.w69 | state.w20;
        state.w133 = ~state.w12;
        state.w95 = state.w20 & state.w12;
        // Completes the w91/w94 chain left over from the first block. It is gated by w54 while w54
        // still holds its entering value, and folded into w61, which masks most of the statements
        // that follow.
        state.w91 = state.w46 ^ state.w91;
        state.w94 = state.w91 ^ state.w94;
        state.w94 = state.w54 & state.w94;
        state.w94 = state.w73 ^ state.w94;
        state.w61 = state.w94 ^ state.w61;
        // Each group from here ANDs or AND-NOTs w61 with one word (w100, w39, w136, w171, w186,
        // w155, w151, w148, w110, w102), XORs a partner, and often gates the result with w15, w31
        // or w23.
        state.w94 = state.w61 & ~state.w100;
        state.w94 = state.w136 ^ state.w94;
        state.w73 = state.w61 & ~state.w39;
        state.w73 = state.w1 ^ state.w73;
        state.w73 = state.w73 & ~state.w15;
        state.w73 = state.w81 ^ state.w73;
        state.w91 = state.w61 & ~state.w39;
        state.w91 = state.w39 ^ state.w91;
        state.w91 = state.w31 | state.w91;
        state.w46 = state.w61 & state.w136;
        state.w46 = state.w39 ^ state.w46;
        state.w98 = state.w61 & state.w171;
        state.w98 = state.w155 ^ state.w98;
        state.w113 = state.w98 ^ state.w113;
        state.w98 = state.w61 & ~state.w136;
        state.w98 = state.w1 ^ state.w98;
        state.w68 = state.w61 & state.w171;
        state.w91 = state.w68 ^ state.w91;
        state.w91 = state.w23 & state.w91;
        state.w68 = state.w61 & ~state.w186;
        state.w68 = state.w15 | state.w68;
        state.w68 = state.w46 ^ state.w68;
        state.w46 = state.w61 & ~state.w100;
        state.w46 = state.w155 ^ state.w46;
        state.w13 = state.w61 & state.w171;
        state.w13 = state.w100 ^ state.w13;
        state.w13 = state.w31 | state.w13;
        state.w151 = state.w61 & ~state.w151;
        state.w151 = state.w130 ^ state.w151;
        // w159 is XOR-updated. It is then combined with w86, w24 and w44 to build the pairs that
        // w32 later selects between.
        state.w159 = state.w151 ^ state.w159;
        state.w151 = state.w159 & state.w86;
        state.w151 = state.w151 & ~state.w24;
        state.w151 = state.w86 ^ state.w151;
        state.w6 = state.w151 ^ state.w6;
        state.w130 = state.w86 & ~state.w159;
        state.w130 = state.w130 & ~state.w24;
        state.w130 = state.w86 ^ state.w130;
        state.w137 = state.w159 & ~state.w86;
        state.w116 = state.w137 & ~state.w24;
        state.w116 = state.w137 ^ state.w116;
        state.w128 = state.w116 ^ state.w128;
        state.w116 = state.w24 | state.w137;
        state.w116 = state.w86 ^ state.w116;
        state.w137 = state.w24 | state.w137;
        state.w79 = state.w159 | state.w86;
        state.w79 = state.w79 ^ state.w24;
        state.w79 = state.w79 & state.w44;
        state.w106 = state.w159 & ~state.w24;
        state.w106 = state.w86 ^ state.w106;
        state.w152 = state.w44 | state.w106;
        state.w152 = state.w151 ^ state.w152;
        state.w151 = state.w106 & ~state.w44;
        state.w151 = state.w86 ^ state.w151;
        state.w79 = state.w106 ^ state.w79;
        state.w106 = ~state.w159;
        state.w80 = state.w159 ^ state.w86;
        state.w185 = state.w80 ^ state.w185;
        state.w59 = state.w44 | state.w185;
        state.w59 = state.w137 ^ state.w59;
        state.w185 = state.w185 & ~state.w44;
        state.w137 = state.w24 | state.w80;
        state.w137 = state.w159 ^ state.w137;
        state.w16 = state.w44 | state.w137;
        state.w16 = state.w86 ^ state.w16;
        state.w137 = state.w44 | state.w137;
        state.w137 = state.w116 ^ state.w137;
        state.w116 = state.w24 | state.w80;
        state.w116 = state.w86 ^ state.w116;
        // w86 gets a derived value here, once every read of its earlier value as a mask is done.
        // The w32 group later reads this derived value.
        state.w86 = state.w116 & ~state.w44;
        state.w86 = state.w116 ^ state.w86;
        state.w116 = state.w80 ^ state.w24;
        state.w3 = state.w116 ^ state.w3;
        state.w116 = state.w80 & ~state.w24;
        state.w116 = state.w159 ^ state.w116;
        state.w185 = state.w116 ^ state.w185;
        state.w80 = state.w80 & state.w44;
        state.w80 = state.w66 ^ state.w80;
        state.w159 = state.w159 & ~state.w44;
        state.w159 = state.w130 ^ state.w159;
        state.w148 = state.w61 & ~state.w148;
        state.w148 = state.w172 ^ state.w148;
        // w2 is XOR-updated. The long block that follows combines it with w135, w24, w127, w139
        // and w71, then gates with w105, w10, w149, w40 and w34. It ends in the updates of w45,
        // w56 and w134.
        state.w2 = state.w148 ^ state.w2;
        state.w148 = state.w105 & state.w2;
        state.w148 = state.w57 ^ state.w148;
        state.w172 = state.w135 & state.w2;
        state.w101 = state.w2 | state.w101;
        state.w101 = state.w118 ^ state.w101;
        state.w130 = state.w2 & ~state.w24;
        state.w66 = state.w130 ^ state.w135;
        state.w116 = state.w135 & state.w130;
        state.w116 = state.w130 ^ state.w116;
        state.w116 = state.w116 & state.w149;
        state.w130 = state.w127 & ~state.w2;
        state.w130 = state.w139 ^ state.w130;
        state.w75 = state.w2 | state.w71;
        state.w75 = state.w10 & ~state.w75;
        state.w175 = state.w175 ^ state.w2;
        state.w104 = state.w175 ^ state.w104;
        state.w104 = state.w10 & ~state.w104;
        state.w104 = state.w148 ^ state.w104;
        state.w148 = state.w2 | state.w127;
        state.w148 = state.w127 ^ state.w148;
        state.w147 = state.w148 ^ state.w147;
        state.w147 = state.w10 & state.w147;
        // w175 is reused as w2 | w24. Several of the w135, w149 and w40 chains below start from
        // it.
        state.w175 = state.w2 | state.w24;
        state.w169 = state.w135 & ~state.w175;
        state.w169 = state.w175 ^ state.w169;
        state.w169 = state.w149 | state.w169;
        state.w116 = state.w175 ^ state.w116;
        state.w120 = state.w135 & state.w175;
        state.w103 = state.w149 | state.w175;
        state.w25 = state.w135 & state.w175;
        state.w25 = state.w24 ^ state.w25;
        state.w169 = state.w25 ^ state.w169;
        state.w169 = state.w169 & ~state.w40;
        state.w175 = state.w175 & ~state.w24;
        state.w25 = state.w118 & ~state.w2;
        state.w25 = state.w57 ^ state.w25;
        state.w145 = state.w105 & ~state.w25;
        state.w77 = state.w105 & state.w25;
        state.w107 = ~state.w2;
        state.w188 = state.w2 | state.w127;
        state.w188 = state.w71 ^ state.w188;
        state.w188 = state.w105 & state.w188;
        state.w188 = state.w101 ^ state.w188;
        state.w101 = state.w2 | state.w135;
        state.w101 = state.w127 ^ state.w101;
        state.w170 = state.w105 & ~state.w101;
        state.w62 = state.w24 & ~state.w2;
        state.w189 = state.w135 & state.w62;
        state.w189 = state.w189 & ~state.w149;
        state.w190 = state.w149 | state.w62;
        state.w190 = state.w66 ^ state.w190;
        state.w66 = state.w135 & state.w62;
        state.w62 = state.w62 & state.w149;
        state.w191 = state.w139 & ~state.w2;
        state.w191 = state.w10 & ~state.w191;
        // w192 stores w2 ^ w24 once and is reused by several chains. The next line keeps the lanes
        // where w149 is clear.
        state.w192 = state.w2 ^ state.w24;
        state.w193 = state.w192 & ~state.w149;
        state.w194 = state.w135 & ~state.w192;
        state.w194 = state.w24 ^ state.w194;
        state.w62 = state.w194 ^ state.w62;
        state.w62 = state.w40 | state.w62;
        state.w62 = state.w116 ^ state.w62;
        state.w66 = state.w192 ^ state.w66;
        state.w193 = state.w66 ^ state.w193;
        state.w193 = state.w193 & ~state.w40;
        state.w66 = state.w127 & ~state.w2;
        state.w66 = state.w57 ^ state.w66;
        state.w66 = state.w105 & state.w66;
        state.w66 = state.w25 ^ state.w66;
        state.w75 = state.w66 ^ state.w75;
        state.w75 = state.w34 | state.w75;
        state.w57 = state.w57 & ~state.w2;
        state.w77 = state.w57 ^ state.w77;
        state.w71 = state.w2 | state.w71;
        state.w71 = state.w135 ^ state.w71;
        state.w66 = state.w71 | state.w105;
        state.w66 = state.w25 ^ state.w66;
        state.w191 = state.w66 ^ state.w191;
        state.w75 = state.w191 ^ state.w75;
        // w45 is XOR-updated from the chain that ends in w75.
        state.w45 = state.w75 ^ state.w45;
        state.w145 = state.w71 ^ state.w145;
        state.w127 = state.w127 & ~state.w2;
        state.w127 = state.w135 ^ state.w127;
        state.w170 = state.w127 ^ state.w170;
        state.w127 = state.w127 & ~state.w105;
        state.w127 = state.w101 ^ state.w127;
        state.w147 = state.w127 ^ state.w147;
        state.w147 = state.w34 | state.w147;
        state.w127 = state.w2 & state.w24;
        state.w101 = state.w149 | state.w127;
        state.w101 = state.w19 ^ state.w101;
        state.w101 = state.w40 | state.w101;
        state.w120 = state.w127 ^ state.w120;
        state.w19 = state.w135 & state.w127;
        state.w71 = state.w40 | state.w19;
        state.w101 = state.w19 ^ state.w101;
        state.w19 = state.w135 & ~state.w127;
        state.w19 = state.w2 ^ state.w19;
        state.w19 = state.w19 & ~state.w149;
        state.w19 = state.w120 ^ state.w19;
        state.w120 = state.w135 & ~state.w127;
        state.w120 = state.w149 | state.w120;
        state.w120 = state.w192 ^ state.w120;
        state.w71 = state.w120 ^ state.w71;
        state.w172 = state.w127 ^ state.w172;
        state.w120 = state.w135 & ~state.w127;
        state.w120 = state.w24 ^ state.w120;
        state.w189 = state.w120 ^ state.w189;
        state.w189 = state.w189 & ~state.w40;
        state.w189 = state.w190 ^ state.w189;
        state.w127 = state.w24 & ~state.w127;
        state.w127 = state.w135 & ~state.w127;
        state.w127 = state.w175 ^ state.w127;
        state.w127 = state.w149 & ~state.w127;
        state.w175 = state.w135 & state.w2;
        state.w175 = state.w2 ^ state.w175;
        state.w175 = state.w175 & ~state.w149;
        state.w175 = state.w172 ^ state.w175;
        state.w172 = state.w135 & ~state.w2;
        state.w172 = state.w135 ^ state.w172;
        // w24 is reused as scratch from here. Its reads as the updated word are all above, so any
        // new use of that value must come before this statement.
        state.w24 = state.w172 & ~state.w105;
        state.w24 = state.w148 ^ state.w24;
        state.w24 = state.w10 & ~state.w24;
        state.w24 = state.w188 ^ state.w24;
        state.w147 = state.w24 ^ state.w147;
        // w39 still holds its entering value here, because it is only rebuilt from w61 products
        // further down.
        state.w147 = state.w147 ^ state.w39;
        state.w172 = state.w105 & state.w172;
        state.w172 = state.w130 ^ state.w172;
        state.w172 = state.w10 & state.w172;
        state.w172 = state.w170 ^ state.w172;
        state.w172 = state.w172 & ~state.w34;
        state.w172 = state.w104 ^ state.w172;
        state.w56 = state.w172 ^ state.w56;
        // The target is complemented after the fold, so w56 ends as NOT(old w56 ^ chain). Example:
        // a lane with old bit 1 and chain bit 0 ends as 0.
        state.w56 = ~state.w56;
        state.w118 = state.w118 & ~state.w2;
        state.w118 = state.w26 ^ state.w118;
        state.w154 = state.w118 ^ state.w154;
        state.w154 = state.w10 & ~state.w154;
        state.w154 = state.w145 ^ state.w154;
        state.w145 = state.w135 & state.w2;
        state.w145 = state.w192 ^ state.w145;
        state.w127 = state.w145 ^ state.w127;
        state.w169 = state.w127 ^ state.w169;
        state.w103 = state.w145 ^ state.w103;
        state.w103 = state.w103 & ~state.w40;
        state.w103 = state.w175 ^ state.w103;
        state.w149 = state.w145 & ~state.w149;
        state.w149 = state.w194 ^ state.w149;
        state.w149 = state.w40 | state.w149;
        state.w149 = state.w19 ^ state.w149;
        // w2 is reused as scratch, and this chain ends by updating w134. The w9 chain read w134
        // earlier, so it saw the entering value.
        state.w2 = state.w139 ^ state.w2;
        state.w2 = state.w105 & ~state.w2;
        state.w2 = state.w57 ^ state.w2;
        state.w2 = state.w10 & state.w2;
        state.w2 = state.w77 ^ state.w2;
        state.w2 = state.w34 | state.w2;
        state.w2 = state.w154 ^ state.w2;
        state.w134 = state.w2 ^ state.w134;
        state.w136 = state.w61 & ~state.w136;
        state.w81 = state.w61 & ~state.w81;
        state.w81 = state.w7 ^ state.w81;
        state.w81 = state.w31 | state.w81;
        state.w81 = state.w98 ^ state.w81;
        state.w81 = state.w23 & ~state.w81;
        state.w98 = state.w61 & ~state.w7;
        state.w2 = state.w98 & ~state.w15;
        state.w2 = state.w61 ^ state.w2;
        state.w13 = state.w2 ^ state.w13;
        state.w13 = state.w23 & ~state.w13;
        state.w98 = state.w15 | state.w98;
        state.w1 = state.w61 & state.w1;
        state.w1 = state.w39 ^ state.w1;
        state.w1 = state.w1 & state.w15;
        state.w39 = state.w61 & ~state.w155;
        state.w39 = state.w7 ^ state.w39;
        state.w39 = state.w15 | state.w39;
        state.w39 = state.w94 ^ state.w39;
        state.w39 = state.w31 | state.w39;
        state.w39 = state.w68 ^ state.w39;
        state.w81 = state.w39 ^ state.w81;
        // w50 is XOR-updated and its complement is kept in w81. The new w50 then gates the w4
        // groups by OR or AND-NOT.
        state.w50 = state.w81 ^ state.w50;
        state.w81 = ~state.w50;
        state.w155 = state.w155 ^ state.w61;
        state.w98 = state.w155 ^ state.w98;
        state.w110 = state.w61 & ~state.w110;
        state.w110 = state.w78 ^ state.w110;
        // w22 is XOR-updated. It selects between the pairs built in the w132 group, and the
        // updated w30 gates each result before it is folded into w55, w29, w112 and w51.
        state.w22 = state.w110 ^ state.w22;
        state.w187 = state.w22 & ~state.w187;
        state.w187 = state.w142 ^ state.w187;
        state.w90 = state.w22 & ~state.w90;
        state.w90 = state.w92 ^ state.w90;
        state.w90 = state.w30 & state.w90;
        state.w48 = state.w22 & state.w48;
        state.w48 = state.w126 ^ state.w48;
        state.w90 = state.w48 ^ state.w90;
        state.w55 = state.w90 ^ state.w55;
        // As with w56, the fold is followed by NOT, so w55 becomes NOT(old w55 ^ chain).
        state.w55 = ~state.w55;
        state.w125 = state.w22 & state.w125;
        state.w125 = state.w119 ^ state.w125;
        state.w85 = state.w22 & state.w85;
        state.w85 = state.w43 ^ state.w85;
        state.w85 = state.w30 & ~state.w85;
        state.w85 = state.w187 ^ state.w85;
        state.w29 = state.w85 ^ state.w29;
        state.w163 = state.w22 & ~state.w163;
        state.w163 = state.w180 ^ state.w163;
        state.w74 = state.w22 & ~state.w74;
        state.w74 = state.w60 ^ state.w74;
        state.w74 = state.w74 & state.w30;
        state.w74 = state.w163 ^ state.w74;
        // w112 is XOR-updated. Its earlier reads in the w9 chain saw the entering value.
        state.w112 = state.w74 ^ state.w112;
        state.w138 = state.w22 & state.w138;
        state.w138 = state.w131 ^ state.w138;
        state.w138 = state.w30 & ~state.w138;
        state.w138 = state.w125 ^ state.w138;
        state.w51 = state.w138 ^ state.w51;
        state.w51 = ~state.w51;
        state.w102 = state.w61 & state.w102;
        state.w102 = state.w27 ^ state.w102;
        // w4 is XOR-updated. It selects between pairs from the w26 group, and w50 gates them
        // before they go into w7, w161, w47 and w21.
        state.w4 = state.w102 ^ state.w4;
        state.w156 = state.w4 & ~state.w156;
        state.w156 = state.w72 ^ state.w156;
        state.w17 = state.w4 & state.w17;
        state.w17 = state.w42 ^ state.w17;
        state.w17 = state.w50 | state.w17;
        state.w114 = state.w4 & ~state.w114;
        state.w114 = state.w146 ^ state.w114;
        state.w114 = state.w114 & ~state.w50;
        state.w144 = state.w4 & ~state.w144;
        state.w144 = state.w177 ^ state.w144;
        state.w17 = state.w144 ^ state.w17;
        state.w7 = state.w17 ^ state.w7;
        state.w7 = ~state.w7;
        state.w99 = state.w4 & ~state.w99;
        state.w99 = state.w33 ^ state.w99;
        state.w141 = state.w4 & state.w141;
        state.w141 = state.w165 ^ state.w141;
        state.w141 = state.w50 | state.w141;
        state.w141 = state.w156 ^ state.w141;
        state.w161 = state.w141 ^ state.w161;
        // w161 is complemented after its fold. Its uses as a gate in the w129 groups saw only the
        // entering value.
        state.w161 = ~state.w161;
        state.w181 = state.w4 & ~state.w181;
        state.w181 = state.w0 ^ state.w181;
        state.w114 = state.w181 ^ state.w114;
        state.w47 = state.w114 ^ state.w47;
        state.w183 = state.w4 & state.w183;
        state.w183 = state.w166 ^ state.w183;
        state.w183 = state.w50 | state.w183;
        state.w183 = state.w99 ^ state.w183;
        state.w21 = state.w183 ^ state.w21;
        // (w61 & ~w100) ^ w100 equals w61 | w100. For a lane with w100=1 this is 0 ^ 1 = 1, and
        // with w100=0 it is the w61 bit. w183 keeps this value for the w1 chain and for the later
        // w15 step.
        state.w183 = state.w61 & ~state.w100;
        state.w183 = state.w100 ^ state.w183;
        state.w176 = state.w183 ^ state.w176;
        state.w176 = state.w176 & ~state.w31;
        state.w176 = state.w73 ^ state.w176;
        state.w176 = state.w23 & ~state.w176;
        state.w1 = state.w183 ^ state.w1;
        state.w1 = state.w31 | state.w1;
        state.w1 = state.w113 ^ state.w1;
        state.w176 = state.w1 ^ state.w176;
        // w54 is XOR-updated. It is then combined with w44, w30, w18, w58, w76, w109 and w153 and
        // masked by w179, w164 and w49. These chains end in second updates of w9, w121 and w129
        // and in the update of w157.
        state.w54 = state.w176 ^ state.w54;
        state.w176 = state.w44 ^ state.w54;
        state.w1 = state.w54 | state.w18;
        state.w1 = state.w58 ^ state.w1;
        state.w1 = state.w179 | state.w1;
        state.w113 = state.w54 | state.w30;
        state.w113 = state.w58 ^ state.w113;
        state.w38 = state.w113 ^ state.w38;
        state.w113 = state.w76 & ~state.w54;
        state.w173 = state.w113 ^ state.w173;
        state.w173 = state.w164 | state.w173;
        state.w73 = state.w54 | state.w76;
        state.w73 = state.w30 ^ state.w73;
        state.w100 = state.w58 & ~state.w54;
        state.w18 = state.w54 | state.w18;
        state.w18 = state.w44 ^ state.w18;
        state.w99 = state.w179 | state.w18;
        state.w157 = state.w18 ^ state.w157;
        state.w157 = state.w164 | state.w157;
        state.w50 = state.w153 & ~state.w54;
        state.w50 = state.w50 & ~state.w179;
        state.w50 = state.w164 | state.w50;
        state.w166 = state.w54 | state.w30;
        state.w166 = state.w96 ^ state.w166;
        state.w96 = state.w76 & ~state.w54;
        state.w96 = state.w76 ^ state.w96;
        state.w96 = state.w179 | state.w96;
        state.w114 = state.w30 & ~state.w54;
        state.w96 = state.w114 ^ state.w96;
        state.w114 = state.w54 | state.w30;
        state.w114 = state.w30 ^ state.w114;
        state.w114 = state.w114 & ~state.w179;
        state.w114 = state.w100 ^ state.w114;
        state.w100 = state.w109 & ~state.w54;
        state.w100 = state.w109 ^ state.w100;
        state.w181 = state.w179 | state.w100;
        state.w181 = state.w176 ^ state.w181;
        state.w176 = state.w44 & ~state.w54;
        state.w176 = state.w30 ^ state.w176;
        state.w1 = state.w176 ^ state.w1;
        state.w50 = state.w1 ^ state.w50;
        state.w176 = state.w179 & state.w176;
        state.w176 = state.w113 ^ state.w176;
        state.w157 = state.w176 ^ state.w157;
        state.w157 = state.w157 & ~state.w49;
        // w44 is overwritten after its last read as an input in this block. It is rebuilt twice as
        // scratch and then set to the complement of the new w54.
        state.w44 = state.w54 | state.w44;
        state.w44 = state.w76 ^ state.w44;
        state.w99 = state.w44 ^ state.w99;
        state.w44 = state.w54 | state.w76;
        state.w44 = state.w44 & ~state.w179;
        state.w44 = state.w18 ^ state.w44;
        state.w44 = state.w164 | state.w44;
        state.w44 = state.w114 ^ state.w44;
        state.w157 = state.w44 ^ state.w157;
        state.w157 = state.w157 ^ state.w61;
        // w157 picks up w61 and is then complemented, so the final value is NOT(old w157 ^ chain ^
        // w61).
        state.w157 = ~state.w157;
        state.w44 = ~state.w54;
        state.w114 = state.w76 & ~state.w54;
        state.w114 = state.w153 ^ state.w114;
        state.w153 = state.w179 | state.w114;
        state.w153 = state.w100 ^ state.w153;
        state.w153 = state.w153 & ~state.w164;
        state.w153 = state.w38 ^ state.w153;
        state.w114 = state.w114 & ~state.w179;
        state.w114 = state.w166 ^ state.w114;
        state.w114 = state.w114 & ~state.w164;
        state.w114 = state.w181 ^ state.w114;
        state.w181 = state.w109 & ~state.w54;
        state.w181 = state.w58 ^ state.w181;
        state.w162 = state.w181 ^ state.w162;
        state.w162 = state.w164 | state.w162;
        state.w162 = state.w96 ^ state.w162;
        state.w162 = state.w49 | state.w162;
        state.w162 = state.w153 ^ state.w162;
        // w9 receives a second XOR update in the same call. The products built from w9 earlier saw
        // only the first update.
        state.w9 = state.w162 ^ state.w9;
        state.w179 = state.w181 & ~state.w179;
        state.w179 = state.w73 ^ state.w179;
        state.w173 = state.w179 ^ state.w173;
        state.w173 = state.w173 & ~state.w49;
        state.w173 = state.w114 ^ state.w173;
        // w121 is likewise updated a second time. Its earlier role as a selector used the value
        // from the first update.
        state.w121 = state.w173 ^ state.w121;
        state.w76 = state.w54 | state.w76;
        state.w76 = state.w109 ^ state.w76;
        state.w123 = state.w76 ^ state.w123;
        state.w123 = state.w123 & ~state.w164;
        state.w123 = state.w99 ^ state.w123;
        state.w123 = state.w49 | state.w123;
        state.w123 = state.w50 ^ state.w123;
        state.w129 = state.w123 ^ state.w129;
        // w129's second update is complemented afterwards. The groups that used w129 as a mask
        // read the first-updated value.
        state.w129 = ~state.w129;
        state.w183 = state.w15 | state.w183;
        state.w183 = state.w183 & ~state.w31;
        state.w183 = state.w98 ^ state.w183;
        state.w13 = state.w183 ^ state.w13;
        // w32 is XOR-updated. It selects between pairs from the w159 and w2 blocks, which are
        // folded into w37, w89, w83, w137, w41, w67, w84 and w101.
        state.w32 = state.w13 ^ state.w32;
        state.w193 = state.w32 | state.w193;
        state.w193 = state.w149 ^ state.w193;
        state.w37 = state.w193 ^ state.w37;
        state.w137 = state.w32 & ~state.w137;
        state.w137 = state.w6 ^ state.w137;
        state.w137 = state.w164 & ~state.w137;
        state.w152 = state.w32 & state.w152;
        state.w152 = state.w79 ^ state.w152;
        state.w152 = state.w152 & ~state.w164;
        state.w159 = state.w32 & state.w159;
        state.w159 = state.w164 | state.w159;
        state.w103 = state.w103 | state.w32;
        state.w103 = state.w169 ^ state.w103;
        state.w89 = state.w103 ^ state.w89;
        state.w86 = state.w32 & ~state.w86;
        state.w86 = state.w3 ^ state.w86;
        state.w152 = state.w86 ^ state.w152;
        state.w83 = state.w152 ^ state.w83;
        state.w83 = ~state.w83;
        state.w137 = state.w86 ^ state.w137;
        state.w137 = state.w137 ^ state.w31;
        // w137 picks up w31 and is then complemented. w31 still holds its entering value here.
        state.w137 = ~state.w137;
        state.w59 = state.w32 & state.w59;
        state.w59 = state.w185 ^ state.w59;
        state.w159 = state.w59 ^ state.w159;
        state.w41 = state.w159 ^ state.w41;
        state.w62 = state.w62 & ~state.w32;
        state.w62 = state.w189 ^ state.w62;
        state.w67 = state.w62 ^ state.w67;
        state.w16 = state.w32 & ~state.w16;
        state.w16 = state.w128 ^ state.w16;
        // w164 is reused here after its last read as the updated word. Through the w151 step, the
        // new value feeds only the update of w84.
        state.w164 = state.w16 & ~state.w164;
        state.w151 = state.w32 & ~state.w151;
        state.w151 = state.w80 ^ state.w151;
        state.w164 = state.w151 ^ state.w164;
        state.w84 = state.w164 ^ state.w84;
        state.w101 = state.w101 & ~state.w32;
        state.w101 = state.w71 ^ state.w101;
        state.w101 = state.w101 ^ state.w15;
        state.w101 = ~state.w101;
        state.w171 = state.w61 & state.w171;
        state.w171 = state.w186 ^ state.w171;
        state.w186 = state.w171 & ~state.w15;
        state.w186 = state.w136 ^ state.w186;
        // w31 is read only before this point, as a mask in the w61 groups and in the w137 fold.
        // Here it becomes scratch on the way to w140.
        state.w31 = state.w186 & ~state.w31;
        state.w171 = state.w15 | state.w171;
        state.w171 = state.w46 ^ state.w171;
        state.w31 = state.w171 ^ state.w31;
        state.w91 = state.w31 ^ state.w91;
        // w140 is XOR-updated. In the final block it is combined with w108, w93, w122, w20 and
        // w12, and with the w12/w20 products kept since the w12 update, to produce w11 and w97.
        state.w140 = state.w91 ^ state.w140;
        state.w91 = state.w108 & ~state.w140;
        // w95 still holds w20 & w12 from the w12 products. Removing w140, XORing w20 and gating by
        // w122 builds one of the terms summed into w61.
        state.w95 = state.w95 & ~state.w140;
        state.w95 = state.w20 ^ state.w95;
        state.w95 = state.w95 & state.w122;
        state.w31 = state.w93 & state.w140;
        state.w171 = state.w31 & ~state.w122;
        state.w171 = state.w108 & state.w171;
        state.w171 = state.w132 & ~state.w171;
        state.w46 = state.w28 & ~state.w140;
        state.w46 = state.w20 ^ state.w46;
        state.w15 = state.w122 | state.w140;
        state.w186 = state.w15 & ~state.w108;
        // w15 is read only before this point, as a mask in the w61 groups and the w101 step. From
        // here it is scratch holding w122 | w140 | w108.
        state.w15 = state.w15 | state.w108;
        state.w136 = state.w20 & ~state.w140;
        state.w136 = state.w69 ^ state.w136;
        state.w136 = state.w122 & ~state.w136;
        // w61 stops holding the updated word here. Its last read as such was in the w171 group.
        // From now on it is scratch that collects the terms for w11 and w97.
        state.w61 = state.w12 & ~state.w140;
        state.w61 = state.w20 ^ state.w61;
        state.w61 = state.w122 | state.w61;
        state.w61 = state.w158 ^ state.w61;
        state.w61 = state.w4 & ~state.w61;
        state.w71 = state.w140 | state.w20;
        state.w71 = state.w158 ^ state.w71;
        state.w164 = state.w71 & ~state.w122;
        state.w164 = state.w46 ^ state.w164;
        state.w95 = state.w71 ^ state.w95;
        state.w61 = state.w95 ^ state.w61;
        state.w95 = state.w93 & ~state.w140;
        state.w71 = state.w95 & ~state.w122;
        state.w71 = state.w31 ^ state.w71;
        state.w91 = state.w71 ^ state.w91;
        state.w71 = state.w108 & state.w95;
        state.w46 = state.w95 & ~state.w122;
        state.w184 = state.w46 ^ state.w184;
        state.w184 = state.w132 & state.w184;
        state.w184 = state.w186 ^ state.w184;
        state.w184 = state.w184 & ~state.w64;
        state.w95 = state.w95 ^ state.w122;
        state.w95 = state.w95 ^ state.w108;
        state.w186 = state.w140 | state.w158;
        state.w186 = state.w20 ^ state.w186;
        state.w46 = state.w140 | state.w20;
        state.w46 = state.w36 ^ state.w46;
        state.w46 = state.w46 & ~state.w122;
        state.w151 = state.w140 | state.w12;
        state.w151 = state.w20 ^ state.w151;
        state.w151 = state.w122 & ~state.w151;
        state.w151 = state.w158 ^ state.w151;
        state.w151 = state.w4 & state.w151;
        state.w80 = state.w140 & ~state.w122;
        state.w80 = state.w31 ^ state.w80;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w122 | state.w36;
        state.w36 = state.w186 ^ state.w36;
        state.w151 = state.w36 ^ state.w151;
        state.w158 = state.w140 | state.w158;
        state.w158 = state.w12 ^ state.w158;
        state.w46 = state.w158 ^ state.w46;
        state.w46 = state.w4 & state.w46;
        state.w46 = state.w164 ^ state.w46;
        // This and the update of w97 below differ only in AND versus OR with w124. Since (a & b) ^
        // (a | b) = a ^ b, the two added values XOR to w46 ^ w124. Example: w46=1100 and w124=1010
        // give AND 1000 and OR 1110, which XOR to 0110.
        state.w164 = state.w46 & state.w124;
        state.w164 = state.w61 ^ state.w164;
        state.w11 = state.w164 ^ state.w11;
        state.w46 = state.w124 | state.w46;
        state.w46 = state.w61 ^ state.w46;
        state.w97 = state.w46 ^ state.w97;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w4 & ~state.w136;
        state.w158 = state.w122 | state.w140;
        state.w46 = ~state.w140;
    }
}

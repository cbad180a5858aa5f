package unnamed;

/**
 * One step over a shared CipherState. The five transforms in this package implement it; they keep
 * their results in the state's fields.
 */
interface BlockTransform {
    void transformBlock(byte[] input, byte[] output);
}

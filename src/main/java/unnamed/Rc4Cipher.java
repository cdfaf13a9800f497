/*
 * Encrypts or decrypts bytes with the RC4 stream cipher, where both directions are the same XOR
 * with a keystream. createState runs the key schedule that shuffles a 256-entry box using the
 * key's characters. applyKeystream then steps the box to produce keystream bytes and XORs them
 * into the array in place. The state keeps its two counters between calls, so feeding one state
 * several arrays continues a single stream.
 */
package unnamed;

/** rc4 加解密算法 */
public abstract class Rc4Cipher {

    // 自定义密钥
    private static String key = "RC4_KEY_PLACEHOLDER";

    /*
     * 使用默认密钥加解密
     * data : 需要加解密的数据
     */
    public static byte[] cryptDefault(byte[] data) {
        if (data != null) {
            // A fresh state on each call starts the keystream from its beginning, so calling this
            // twice on the same array restores the original bytes.
            Rc4State state = createState(key);
            if (state != null) {
                return applyKeystream(data, state);
            }
        }
        return null;
    }

    /**
     * 创建keyStream,初始化keyStream
     * @param key rc4密钥
     */
    public static Rc4State createState(String key) {
        if (key == null) {
            return null;
        }
        Rc4State state = new Rc4State();

        // 初始化keyStream
        for (int i = 0; i < 256; i++) {
            state.box[i] = i;
        }
        state.index = 0;
        state.sum = 0;
        int keyChar = 0;
        int boxIndex = 0;
        int sum = 0;
        try {
            for (int i = 0; i < 256; i++) {
                // An empty key makes charAt(0) throw, which the catch turns into a null state.
                keyChar = key.charAt(boxIndex);
                // Key characters are used as whole char codes rather than bytes; the modulo keeps
                // sum inside 0 to 255 so it stays a valid box index.
                sum = (keyChar + state.box[i] + sum) % 256;
                keyChar = state.box[i];
                state.box[i] = state.box[sum];
                state.box[sum] = keyChar;

                //下一个元素
                boxIndex++;
                // The key repeats cyclically; for a three-character key, boxIndex runs 0, 1, 2, 0,
                // 1, and so on across the 256 rounds.
                boxIndex = boxIndex % key.length();
            }
            return state;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 应用keyStream,加解密后返回data
     * @param data  需要加解密的数据
     * @param state  密钥state
     * @return data  处理后的数据
     */
    public static byte[] applyKeystream(byte[] data, Rc4State state) {
        if (data == null || state == null) {
            return null;
        }
        int tempKeyStream = 0;
        int boxIndex = state.index;
        int boxSum = state.sum;
        // The input array itself is overwritten and returned, so callers that need the original
        // bytes must pass a copy.
        for (int i = 0; i < data.length; i++) {
            boxIndex++;
            boxIndex %= 256;

            tempKeyStream = state.box[boxIndex];
            boxSum = (boxSum + tempKeyStream) % 256;

            state.box[boxIndex] = state.box[boxSum];
            state.box[boxSum] = tempKeyStream;
            tempKeyStream = (state.box[boxIndex] + tempKeyStream) % 256;

            //byte & 0xff 获取无符号的byte值
            //keyStream 与原文异或后得到密文
            data[i] = (byte) ((data[i] & 0xFF) ^ (state.box[tempKeyStream] & 0xFF));
        }

        //保存流密码状态
        state.index = boxIndex;
        // Saving both counters lets a later call on the same state continue where this one
        // stopped, so reusing a state does not restart the keystream.
        state.sum = boxSum;
        return data;
    }

    /**
     * 密钥流状态
     */
    public static class Rc4State {
        public int index;
        public int sum;
        public int[] box = new int[256];
    }
}

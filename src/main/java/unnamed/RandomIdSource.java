package unnamed;

/**
 * Makes the device's viewer ids (ViewerIdStore): 16 random bytes as 32 lowercase hex digits, and
 * tells such an id from anything else.
 */
public final class RandomIdSource {
    /** A fresh id from ViewerIdStore.RANDOM. */
    public String randomId() {
        byte[] bytes = new byte[16];
        ViewerIdStore.RANDOM.nextBytes(bytes);
        StringBuilder id = new StringBuilder(32);
        for (byte b : bytes) {
            id.append(String.format("%02x", b));
        }
        return id.toString();
    }

    /** True for 32 characters of 0-9 and a-f, the form randomId makes. */
    public static boolean isValidId(String id) {
        if (id.length() != 32) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'))) {
                return false;
            }
        }
        return true;
    }
}

package dorlelor.app.com.yesmadamservices.core.api;

/**
 * One file of a multipart request: the form key, the file name and its bytes.
 */
public class MultipartFile {

    private final String key;
    private final String name;
    private final byte[] bytes;

    public MultipartFile(String key, String name, byte[] bytes) {
        this.key = key;
        this.name = name;
        this.bytes = bytes;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() {
        return bytes;
    }
}

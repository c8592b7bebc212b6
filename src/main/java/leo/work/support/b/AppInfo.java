/*
 * Holds one app entry as seven strings, filled by the constructor, by the setters, or by Gson from
 * JSON. None of the accessors check or convert values, so version and size are never parsed as
 * numbers here.
 */
package leo.work.support.b;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    private String name;
    private String url;
    /**
     * Gson maps the JSON key "package" onto this field because package is a Java keyword. Renaming
     * the field leaves the JSON key unchanged.
     */
    @SerializedName("package")
    private String packageName;
    private String version;
    private String size;
    /**
     * Stored as given; nothing in this class computes or compares a checksum.
     */
    private String md5;
    private String savePath;

    /**
     * Gson does not need this constructor: without a no-argument constructor it allocates the
     * object directly, and fields missing from the JSON stay null.
     */
    public AppInfo(String name, String url, String packageName, String version, String size, String md5, String savePath) {
        this.name = name;
        this.url = url;
        this.packageName = packageName;
        this.version = version;
        this.size = size;
        this.md5 = md5;
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}

/*
 * Named video format values compared by label: equals and hashCode use the label and toString
 * returns it. The constructor is public, so new VideoFormat("HD") equals the HD constant while
 * being a separate instance.
 */
package unnamed;

public class VideoFormat
{
    public static final VideoFormat HD;
    public static final VideoFormat HDR10_PLUS;
    public static final VideoFormat HD_DOLBY;
    public static final VideoFormat HD_DOLBY_AND_10PLUS;
    public static final VideoFormat HD_3D;
    public static final VideoFormat SD_16_9;
    public static final VideoFormat SD_4_3;
    private final String label;
    
    public VideoFormat(final String label) {
        this.label = label;
    }
    
    /**
     * Null or non-VideoFormat arguments give false through the instanceof test.
     */
    public boolean equals(final Object o) {
        return o instanceof VideoFormat && ((VideoFormat)o).label.equals(this.label);
    }
    
    public int hashCode() {
        return this.label.hashCode();
    }
    
    public String toString() {
        return this.label;
    }
    
    static {
        HD = new VideoFormat("HD");
        HDR10_PLUS = new VideoFormat("HDR10 Plus");
        HD_DOLBY = new VideoFormat("HD Dolby");
        HD_DOLBY_AND_10PLUS = new VideoFormat("HD Dolby and 10Plus");
        HD_3D = new VideoFormat("HD_3D");
        SD_16_9 = new VideoFormat("SD 16:9");
        SD_4_3 = new VideoFormat("SD 4:3");
    }
}

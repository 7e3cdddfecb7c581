package unnamed;

public class FadingImage extends SpriteItem {

    private int limit;
    private boolean enabled = true;

    public FadingImage(ComponentContainer parent, ImageRegion image, int x, int y, int layer, int limit) {
        super(parent, image, x, y, layer);
        this.limit = limit;
    }

    /**
     * While enabled, opacities above the limit are ignored and the previous one stays. When
     * disabled, every value passes.
     */
    public void setOpacity(int opacity) {
        if (!enabled) {
            super.setOpacity(opacity);
        } else if (opacity <= limit) {
            super.setOpacity(opacity);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

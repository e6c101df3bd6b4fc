package app.map;

/**
 * 地图元素的配置基类。<p>
 *
 * Base settings of a map object.<p>
 */
public abstract class ElementOptions {

    // region Fields

    public int zIndex = 0;

    /**
     * Defaults: new options start visible and clickable, with zIndex 0.
     */
    public boolean visible = true;

    public boolean clickable = true;

    // endregion
    
    // region Public Methods
    
    /**
     * 设置索引
     * 
     * @param index
     */
    public ElementOptions setZIndex(int index) {
        this.zIndex = index;
        // Returns the base type for chaining, so a subclass's own setters must come before these
        // in a chain or need a cast.
        return this;
    }
    
    /**
     * 是否显示
     */
    public boolean isVisible() {
        return visible;
    }
    
    /**
     * 获得索引
     */
    public int getZIndex() {
        return zIndex;
    }
    
    /**
     * 设置是否显示
     * 
     * @param visible
     */
    public ElementOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * 是否可点击
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * 设置是否可点击
     *
     * @param clickable
     */
    public ElementOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }
    
    // endregion
}

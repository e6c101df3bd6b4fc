/*
 * Holds display and location extras for a route: a title and a subtitle, a level and a city code,
 * reached through plain getters and setters.
 */
package navi.route2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import stream.StreamSerializable;

public class RouteExtra implements StreamSerializable {

    /**
     * Both strings start empty rather than null, so getTitle and getSubtitle return "" until set.
     * The empty read and write hooks leave every field untouched.
     */
    public String title = "";
    public String subtitle = "";
    public int level;
    public int cityCode;

    public int getCityCode() {
        return this.cityCode;
    }

    public int getLevel() {
        return this.level;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void read(DataInputStream dis) throws Exception {
    }

    @Override
    public void write(DataOutputStream dos) throws Exception {
    }
}

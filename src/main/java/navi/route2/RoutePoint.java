/*
 * Represents a route point with an id, category, name and optional location, plus an index
 * inherited from the base class. Equality and hashing use only uid, category and location, so two
 * points that differ only in name or index compare equal and hash alike.
 */
package navi.route2;

import com.didi.hawaii.utils.ObjectUtil;
import com.didi.map.outer.model.LatLng;

import model.BasePoint;

public class RoutePoint extends BasePoint{

    public static final int KIND_DEFAULT = 0;
    public String uid = "";

    public String category = "";
    public String name = "";
    public LatLng location = null;
    
    public RoutePoint(){
    }   
    /**
     * Copies every field including the inherited index, and gives the copy its own LatLng so the
     * two points do not share a location object.
     */
    public RoutePoint(RoutePoint other) {
        this.uid = other.uid;
        this.category = other.category;
        this.name = other.name;
        this.location = other.location == null ? null : new LatLng(other.location);
        this.index = other.index;
    }

    /**
     * False whenever either location is null; otherwise true when the distance from GeoUtils is at
     * most meter, e.g. 30 apart with meter 50 gives true.
     */
    public boolean isWithin(RoutePoint other, int meter){
        if(this.location == null || other.location == null) {
            return false;
        }
        return geo.GeoUtils.getDistance(this.location, other.location) <= meter;
    }
    
    /**
     * Unlike the copy constructor, this leaves index at the new point's default, and the location
     * is left null when the source has none.
     */
    public RoutePoint copy(){
        RoutePoint other = new RoutePoint();
        other.uid = this.uid;
        other.category = this.category;
        other.name = this.name;
        if (this.location != null) {
            other.location = new LatLng(this.location);
        }
        return other;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof RoutePoint) {
            RoutePoint other = (RoutePoint) obj;
            if (!ObjectUtil.isEqual(other.uid, this.uid)) {
                return false;
            }
            if (!ObjectUtil.isEqual(other.category, this.category)) {
                return false;
            }
            return ObjectUtil.isEqual(other.location, this.location);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals checks, with null counted as 0, so equal points
        // always produce the same hash.
        int result = uid == null ? 0 : uid.hashCode();
        result = 31 * result + (category == null ? 0 : category.hashCode());
        result = 31 * result + (location == null ? 0 : location.hashCode());
        return result;
    }
    
}

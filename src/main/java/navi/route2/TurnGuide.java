/*
 * Holds one turn-guidance entry: maneuver label constants, toll mode and its label, road and lane
 * text, and lists of guide points, road segments, toll gates and traffic lights. setTollMode keeps
 * tollMode and tollText in step. equals decides equality from the level, road level, toll mode,
 * several text fields, the title and, when both sides have them, the guidePoints and roadSegments
 * lists compared element by element. Fields such as turnText, roadName, distanceMeters and
 * durationMinutes take no part in equality.
 */
package navi.route2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import guide.PathSegment;
import guide.RouteInfo;
import guide.TollGate;
import guide.TrafficLight;

public class TurnGuide extends RouteExtra {

    /**
     * Toll mode values; setTollMode maps each one to the label stored in tollText.
     */
    public static final int MODE_NONE     = 0;    
    public static final int MODE_FULL     = 1;
    public static final int MODE_PARTIAL  = 2;
    
    /**
     * Maneuver label constants, named for the action whose text they hold.
     */
    public static final String DRIVE_RIGHT_REAR = "向右后方行驶";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String SLIGHT_RIGHT = "偏右转";
    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String DESTINATION = "终点";
    public static final String SLIGHT_LEFT = "偏左转";
    public static final String WAYPOINT = "途经点";
    public static final String START = "起点";
    public static final String TURN_RIGHT = "右转";
    public static final String U_TURN_LEFT = "左转调头";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String KEEP_LEFT = "靠左";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String GO_STRAIGHT = "直行";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String KEEP_RIGHT = "靠右";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final String DRIVE_LEFT_REAR = "向左后方行驶";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String TURN_LEFT = "左转";
    
    /**
     * These text fields start as empty strings, while turnText and roadName start as null.
     */
    public String       direction = "";
    public String       turnText;
    public String       tollText = "";
    public String       exitText = "";
    
    public int          durationMinutes = 0;
    public int          distanceMeters = 0;
    public int          tollMode = 0;
    public boolean      roundabout = false;
    public int          roadLevel = 0;

    public String       roadName;  
    public String       signText = "";
    public String       laneText = "";
    
    /**
     * Only guidePoints and roadSegments are compared by equals; the remaining lists are not looked
     * at there.
     */
    public ArrayList<RouteSegment>    guideSegments;
    public ArrayList<RouteSegment>    guidePoints;
    public ArrayList<RouteSegment>    roadSegments;
    public ArrayList<PathSegment>     pathSegments;
    public ArrayList<TollGate>        tollGates;
    public ArrayList<TrafficLight>    trafficLights;
    public ArrayList<TollGate>        tollGateList;
    public RouteInfo routeInfo;

    @Override
    public void write(DataOutputStream ops) throws Exception{
    }

    @Override
    public void read(DataInputStream ips) throws Exception {
    }
    
    public void readExtra(DataInputStream ips) throws Exception {
        
    }
    
    public void setRouteInfo(RouteInfo mRouteInfo) {

        this.routeInfo = mRouteInfo;
    }

    public RouteInfo getRouteInfo() {

        return routeInfo;
    }

    /**
     * The raw mode is stored even when it is not a known mode, e.g. 5 leaves tollMode 5 and an
     * empty tollText; MODE_NONE also clears the text.
     */
    public void setTollMode(int mode){
        tollMode = mode;
        if (tollMode == TurnGuide.MODE_FULL) {
            tollText = "全路段收费";
        } else if(tollMode == TurnGuide.MODE_PARTIAL) {
            tollText = "部分路段收费";
        } else {
            tollText = "";
        }
    }
    
    @Override
    public boolean equals(Object o) {
        // Null and non-TurnGuide arguments are passed to the superclass equals, so this method's
        // field checks apply only between two TurnGuide objects.
        if(o == null || !(o instanceof TurnGuide)){
            return super.equals(o);
        }
        
        final TurnGuide other = (TurnGuide) o;
        
        // Cheap numeric checks come before the string comparisons and list walks.
        if(other.level != this.level){
            return false;
        }
        
        if(other.roadLevel != this.roadLevel){
            return false;
        }
        
        if(other.tollMode != this.tollMode) {
            return false;
        }
        
        // These calls run equals on the other object's strings, so its direction, exitText,
        // laneText, signText and title must be non-null at this point.
        if(other.direction.equals(this.direction) == false){
            return false;
        }
        
        if(other.exitText.equals(this.exitText) == false){
            return false;
        }
        
        if(other.laneText.equals(this.laneText) == false){
            return false;
        }
        
        if(other.signText.equals(this.signText) == false){
            return false;
        }
        
        if(other.title.equals(this.title) == false){
            return false;
        }
        
        // The list is compared only when both sides have one; if either is null the lists are not
        // compared and do not make the objects unequal.
        if(other.guidePoints != null && this.guidePoints != null){
            if(other.guidePoints.size() != this.guidePoints.size()){
               return false;
            }
            // Entries are paired by position: two nulls match, a single null fails, and otherwise
            // the uid is checked first, then RoutePoint.equals adds category and location. For
            // example, lists of three where only entry 1 differs in category return false.
            for(int i = 0; i < other.guidePoints.size(); i++){
                RoutePoint pt1 = other.guidePoints.get(i);
                RoutePoint pt2 = this.guidePoints.get(i);
                if (pt1 == null && pt2 == null) {
                    continue;
                }
                if (pt1 == null || pt2 == null) {
                    return false;
                }
                if (!pt1.uid.equals(pt2.uid)) {
                    return false;
                }
                if (!pt1.equals(pt2)) {
                    return false;
                }
            }
        }
        // Same positional comparison as for guidePoints, again skipped when either list is null.
        if(other.roadSegments != null && this.roadSegments != null){
            if(other.roadSegments.size() != this.roadSegments.size()){
               return false;
            }
            for(int i = 0; i< other.roadSegments.size(); i++){
                RoutePoint pt1 = other.roadSegments.get(i);
                RoutePoint pt2 = this.roadSegments.get(i);
                if (pt1 == null && pt2 == null) {
                    continue;
                }
                if (pt1 == null || pt2 == null) {
                    return false;
                }
                if (!pt1.uid.equals(pt2.uid)) {
                    return false;
                }
                if (!pt1.equals(pt2)) {
                    return false;
                }
            }
        }
        return true;
    }
}

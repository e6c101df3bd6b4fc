/*
 * Extends a route point with a segment name and a segment type. The type starts at 0, which
 * matches none of the TYPE_CODE constants 1 to 4 until it is set, and the class declares stream
 * read and write hooks.
 */
package navi.route2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import stream.StreamSerializable;

public class RouteSegment extends RoutePoint implements StreamSerializable {

    public static final int TYPE_CODE_1 = 1;
    public static final int TYPE_CODE_2 = 2;
    public static final int TYPE_CODE_3 = 3;
    public static final int TYPE_CODE_4 = 4;

    public int segmentType = 0;
    public String segmentName;

    @Override
    public void read(DataInputStream dis) throws Exception {
    }

    @Override
    public void write(DataOutputStream dos) throws Exception {
    }
}

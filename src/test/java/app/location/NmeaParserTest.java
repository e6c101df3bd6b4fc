/*
 * Checks that NmeaParser keeps only the newest GGA sentences, up to MAX_MESSAGES, and ignores
 * other sentence types. It gives the GGA altitude only when the current location matches the
 * sentence's position after conversion to GCJ, and returns −1 otherwise.
 */
package app.location;

import static org.junit.Assert.*;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import geo.CoordinateTransform;

@RunWith(RobolectricTestRunner.class)
public class NmeaParserTest {

    /**
     * The time field and the altitude vary with n, and the altitude is 4n.5, so n = 6 gives 46.5.
     * The position 3954.0000 N, 11624.0000 E is 39.9, 116.4 in degrees.
     */
    private static String gga(int n) {
        return "$GPGGA,0123" + n + ".00,3954.0000,N,11624.0000,E,1,08,0.9,4" + n + ".5,M,-8.0,M,,*47";
    }

    @Test
    public void keepsTheLastFiveGgaAndGivesTheAltitudeAtTheCurrentFix() {
        NmeaParser parser = new NmeaParser(null);
        // An RMC sentence does not count as a message, so there is still no latest one.
        parser.onNmeaSentence("$GPRMC,012345.00,A,3954.0000,N,11624.0000,E,0.0,0.0,010120,,,A*6C", 1);
        assertNull(parser.getLatestMessage());
        // Seven GGA sentences with timestamps 0 to 6 arrive, but only the last MAX_MESSAGES are
        // kept, and the newest has timestamp 6.
        for (int i = 0; i < 7; i++) {
            parser.onNmeaSentence(gga(i), i);
        }
        assertEquals(NmeaParser.MAX_MESSAGES, parser.messages.size());
        assertEquals(6, parser.getLatestMessage().getTimestamp());

        // No location has been set yet, so the altitude is −1.
        assertEquals(-1f, parser.getGgaAltitude(), 0f);
        double[] gcj = CoordinateTransform.transform(116.4, 39.9, 0);
        Location here = new Location("gps");
        here.setLongitude(gcj[0]);
        here.setLatitude(gcj[1]);
        // The location is the sentence's position converted to GCJ, so it matches and gives the
        // newest altitude, 46.5.
        parser.setLocation(here);
        assertEquals(46.5f, parser.getGgaAltitude(), 0.001f);

        // Moving 0.001 degrees in latitude is enough to miss the match, and the altitude falls
        // back to −1.
        here.setLatitude(gcj[1] + 0.001);
        assertEquals(-1f, parser.getGgaAltitude(), 0f);
    }
}

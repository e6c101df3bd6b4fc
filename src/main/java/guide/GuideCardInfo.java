package guide;

import java.io.Serializable;

/**
 * The guide card part of a POI guide reply.
 */
public class GuideCardInfo implements Serializable {
}

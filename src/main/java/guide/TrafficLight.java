package guide;

/**
 * Turn-guide data from the route engine.
 */
public class TrafficLight {
}

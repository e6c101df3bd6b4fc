package app.map;

/**
 * Base of the map delegates: one object the map hands out.
 */
public interface MapEntity {
}

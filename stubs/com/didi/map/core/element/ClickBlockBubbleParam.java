// Stands in for the map SDK's block-bubble parameters (a map element of the route).
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}

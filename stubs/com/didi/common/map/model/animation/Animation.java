// Stand-in for com.didi.common.map.model.animation.Animation (the vendor's map SDK): a camera or marker animation; the app only passes it along, so it has no members yet.
package com.didi.common.map.model.animation;

public class Animation {
}

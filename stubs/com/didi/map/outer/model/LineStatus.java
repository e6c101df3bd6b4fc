// Stands in for the map SDK's route-line status (com.didi.map.outer.model.LineStatus): the drawn
// stretches of a route line, each with its shape index range, type and status.
package com.didi.map.outer.model;

import java.util.ArrayList;

public class LineStatus {

    public final ArrayList<Item> items = new ArrayList<>();

    public static class Item {
        public final int id;
        public final int startIndex;
        public final int endIndex;
        public final int type;
        public final int status;

        public Item(int id, int startIndex, int endIndex, int type, int status) {
            this.id = id;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.type = type;
            this.status = status;
        }
    }
}

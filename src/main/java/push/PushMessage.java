/*
 * Holds a push message's type and payload, with the server-sent texts for each connection state
 * nested two levels down. Nothing here fills in defaults, so payload, stateInfo and each text may
 * be null, and readers must check every level before using a text.
 */
package push;

/**
 * The last push message the centre handled; its payload may carry server texts for the
 * connection-state notification.
 */
public class PushMessage {
    public final int type;
    public final Payload payload;

    public PushMessage(int type, Payload payload) {
        this.type = type;
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        public StateInfo stateInfo;

        public StateInfo getStateInfo() {
            return stateInfo;
        }
    }

    public static class StateInfo {
        public String connectedText;
        public String connectingText;
        public String offlineText;

        public String getConnectedText() {
            return connectedText;
        }

        public String getConnectingText() {
            return connectingText;
        }

        public String getOfflineText() {
            return offlineText;
        }
    }
}

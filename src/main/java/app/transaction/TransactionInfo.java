/*
 * Holds the attributes, transaction ids, session ids and tokens gathered for one transaction.
 * isIncomplete reports whether any of the four is still empty, and clear empties all of them in
 * place.
 */
package app.transaction;

import app.log.DebugLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {
    public ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();
    public List<String> transactionIds = new ArrayList<>();
    public Set<String> sessionIds = new HashSet<>();
    public Set<String> tokens = new HashSet<>();

    /**
     * Returns true when any collection is empty. For example, two attributes, one transaction id,
     * one token and no session ids give true.
     */
    public boolean isIncomplete() {
        boolean b = attributes.isEmpty() || transactionIds.isEmpty()
                || sessionIds.isEmpty() || tokens.isEmpty();
        return b;
    }

    /**
     * Any Throwable from clearing is caught and logged, so a failure partway can leave the later
     * collections filled.
     */
    public void clear() {
        try {
            if (attributes != null) attributes.clear();
            if (transactionIds != null) transactionIds.clear();
            if (sessionIds != null) sessionIds.clear();
            if (tokens != null) tokens.clear();
        } catch (Throwable throwable) {
            DebugLog.error("TransactionInfo clear fail");
        }
    }
}

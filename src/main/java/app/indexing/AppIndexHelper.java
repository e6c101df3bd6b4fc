/*
 * Builds lists of IndexableDoc entries tagged with the app's package name and passes each list to
 * AppIndexApi.submit, returning its boolean result. Entries with metadata carry id, title,
 * description, type and data with the URL; bare entries carry only package name and URL. Each
 * public method makes one submit call with a new list.
 */
package app.indexing;

import android.content.Context;

import indexapi.AppIndexApi;

import indexmodel.IndexableDoc;
import indexmodel.DocumentMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppIndexHelper {
    /**
     * A null map returns false without calling submit, and an empty map submits an empty list.
     * Example: {"a": [m1, m2], "b": null, "c": []} gives three entries: two for "a", one bare for
     * "b", none for "c".
     */
    public static boolean updateIndex(Context context, Map<String, List<DocumentMetadata>> metadataMap) {
        if (metadataMap == null) return false;
        String appName = context.getPackageName();
        List<IndexableDoc> indexableEntries = new ArrayList<>();
        for (String url : metadataMap.keySet()) {
            List<DocumentMetadata> metadataList = metadataMap.get(url);
            if (metadataList != null) {
                for (DocumentMetadata metadata: metadataList) {
                    // The map key is the URL for every entry built from its list; the sixth
                    // argument is always null here.
                    IndexableDoc indexableDoc = new IndexableDoc(
                            metadata.getId(),
                            appName,
                            metadata.getTitle(),
                            metadata.getDescription(),
                            url,
                            null,
                            metadata.getType(),
                            metadata.getData());
                    indexableEntries.add(indexableDoc);
                }
            } else {
                // No metadata for this key: add a bare entry
                indexableEntries.add(new IndexableDoc(appName, url));
            }
        }
        return AppIndexApi.submit(context, indexableEntries);
    }

    public static boolean updateEntry(Context context, String url, DocumentMetadata metadata) {
        List<IndexableDoc> indexableEntries = new ArrayList<>();
        String appName = context.getPackageName();
        IndexableDoc indexableDoc;
        // A null metadata gives the same bare entry that deleteUrl builds.
        if (metadata == null) {
            indexableEntries.add(new IndexableDoc(appName, url));
        } else {
            indexableDoc = new IndexableDoc(
                metadata.getId(),
                appName,
                metadata.getTitle(),
                metadata.getDescription(),
                url,
                null,
                metadata.getType(),
                metadata.getData());
            indexableEntries.add(indexableDoc);
        }
        return AppIndexApi.submit(context, indexableEntries);
    }

    public static boolean deleteByUrls(Context context, List<String> urls) {
        List<IndexableDoc> indexableEntries = new ArrayList<>();
        String appName = context.getPackageName();
        // A null or empty list still reaches submit, with an empty list, unlike updateIndex, which
        // returns false on a null map.
        if (urls!=null && urls.size()!=0) {
            for (String url: urls) {
                indexableEntries.add(new IndexableDoc(appName, url));
            }
        }
        return AppIndexApi.submit(context, indexableEntries);
    }

    public static boolean deleteUrl(Context context, String url) {
        List<IndexableDoc> indexableEntries = new ArrayList<>();
        String appName = context.getPackageName();
        indexableEntries.add(new IndexableDoc(appName, url));
        return AppIndexApi.submit(context, indexableEntries);
    }
}

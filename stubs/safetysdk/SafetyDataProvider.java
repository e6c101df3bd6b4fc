// Stands in for the safety SDK's data provider (safetysdk): what the safety pages read from the app.
package safetysdk;

public interface SafetyDataProvider {
    String getToken();

    double getLat();

    double getLng();
}

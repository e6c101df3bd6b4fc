/*
 * Result callback of CommonAddressService: either a reply or the IO failure.
 */
package common;

import java.io.IOException;

public interface CommonAddressListener {
    void onSuccess(CommonAddressResponse response);

    void onFailure(IOException e);
}

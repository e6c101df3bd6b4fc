package city

import com.sdk.address.address.model.old.Address

/**
 * A row of the city picker.
 */
class CityItem(val address: Address?)

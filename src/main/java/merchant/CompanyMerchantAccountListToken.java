/*
 * Gives Gson the full generic list type for deserializing account arrays.
 */
package merchant;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CompanyMerchantAccountListToken extends TypeToken<List<? extends CompanyMerchantAccountEntity>> {
}

/*
 * Merchant account storage contract: bulk save, delete every row, and observe all rows as a Flow.
 */
package app.merchant;

import kotlinx.coroutines.flow.Flow;

public interface MerchantAccountDao {
    void clear();
    
    Flow observeAll();
    
    void saveAll(MerchantAccount... array);
}

package app.merchant.account;

import app.merchant.MerchantAccount2;

public final class EntityToAccountFunction extends ml.k_2 implements ll.l_2 {
    public static final EntityToAccountFunction INSTANCE = new EntityToAccountFunction();

    public EntityToAccountFunction() {
        super(1);
    }

    /**
     * Returns the entity's serialized bytes, not an account. DeserializeAccountFunction expects
     * them as byte[] and turns them back into an account.
     */
    @Override
    public final Object i(Object o) {
        MerchantAccount2 merchantAccountEntity = (MerchantAccount2) o;
        ml.j_2.f(merchantAccountEntity, "merchantAccountEntity");
        return merchantAccountEntity.serializedMerchantAccount;
    }
}

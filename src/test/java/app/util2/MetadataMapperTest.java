/*
 * Checks that MetadataMapper copies map entries into TransactionMetadata by JSON name and back,
 * and turns a null object into a null map.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * MetadataMapper turns the SDK's metadata map into TransactionMetadata and back, by JSON name.
 */
public class MetadataMapperTest {

    @Test
    public void mapsByJsonNameBothWays() {
        Map<String, Object> map = new HashMap<>();
        map.put("transactionNumber", "42");
        map.put("userEmail", "a@b.c");

        TransactionMetadata metadata = MetadataMapper.fromMap(map);

        assertEquals("42", metadata.getTransactionNumber());
        // The key userEmail is read by getEmailAddress, so the mapping follows the JSON name, not
        // the getter's name.
        assertEquals("a@b.c", metadata.getEmailAddress());
        assertEquals("a@b.c", MetadataMapper.toMap(metadata).get("userEmail"));
        assertNull(MetadataMapper.toMap(null));
    }
}

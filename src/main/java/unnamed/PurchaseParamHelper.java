package unnamed;

import android.os.Bundle;

import java.util.Set;

/**
 * Puts a purchase parameter where it belongs: a key listed in PurchaseContext.defaults for its
 * group goes to the PurchaseContext, any other key to the event's parameters Bundle. Either one is
 * made when it is null, and both come back as a (Bundle, PurchaseContext) pair.
 */
public final class PurchaseParamHelper {
    private PurchaseParamHelper() {
    }

    public static Pair2 putParameter(ParameterGroup group, String key, String value, Bundle parameters, PurchaseContext context) {
        Set keys = (Set) PurchaseContext.defaults.get(group);
        if (keys != null && keys.contains(key)) {
            PurchaseContext target = context != null ? context : new PurchaseContext();
            target.put(group, key, value);
            return new Pair2(parameters, target);
        }
        Bundle target = parameters != null ? parameters : new Bundle();
        target.putString(key, value);
        return new Pair2(target, context);
    }

    /** The value from the context first, else from the Bundle; null when neither has it. */
    public static Object getParameter(ParameterGroup group, String key, Bundle parameters, PurchaseContext context) {
        Object value = context != null ? context.get(group, key) : null;
        if (value != null) {
            return value;
        }
        return parameters != null ? parameters.get(key) : null;
    }
}

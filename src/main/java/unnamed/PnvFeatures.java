/*
 * Three shared feature constants, each made from a name string and the number 1; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/** The Play services features the verification calls need. */
public final class PnvFeatures {
    public static final ApiFeature SUPPORT_INFO = new ApiFeature("pnv_verification_support_info", 1L);
    public static final ApiFeature DIGITAL_CREDENTIALS = new ApiFeature("pnv_digital_credentials", 1L);
    public static final ApiFeature TEST_NUMBERS = new ApiFeature("pnv_test_numbers", 1L);

    private PnvFeatures() {
    }
}

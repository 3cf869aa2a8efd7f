/*
 * Declares getter and setter pairs, named with realmGet$ and realmSet$, for every stored field of
 * a CustomFieldsModel record kept in Realm. Each pair shares one Java type, so a setter takes
 * exactly what its getter returns. Ids, flags and order are int, the min and max bounds are long,
 * and names, values, comparison settings and the validation URL are String.
 */
package io.realm;

public interface com_selvitia_toolyt_models_CustomFieldsModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$formId();
    public void realmSet$formId(int value);
    /**
     * mainFieldType and fieldType are separate ints, so a field carries two type codes that are
     * read and written independently.
     */
    public int realmGet$mainFieldType();
    public void realmSet$mainFieldType(int value);
    public int realmGet$fieldType();
    public void realmSet$fieldType(int value);
    public int realmGet$customStatic();
    public void realmSet$customStatic(int value);
    /**
     * fieldValue, value and valueId are all Strings, so valueId holds its id as text rather than
     * as an int like id and formId.
     */
    public String realmGet$fieldValue();
    public void realmSet$fieldValue(String value);
    public String realmGet$fieldName();
    public void realmSet$fieldName(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$valueId();
    public void realmSet$valueId(String value);
    public String realmGet$updateField();
    public void realmSet$updateField(String value);
    /**
     * The logic and comparison settings are plain Strings, and nothing here constrains which
     * operators or values are allowed.
     */
    public String realmGet$logicAction();
    public void realmSet$logicAction(String value);
    public String realmGet$defaultValue();
    public void realmSet$defaultValue(String value);
    public String realmGet$comparisonOperator();
    public void realmSet$comparisonOperator(String value);
    public String realmGet$comparisonValue();
    public void realmSet$comparisonValue(String value);
    public String realmGet$notComparisonValue();
    public void realmSet$notComparisonValue(String value);
    public int realmGet$inputType();
    public void realmSet$inputType(int value);
    public int realmGet$pickerStatusFlag();
    public void realmSet$pickerStatusFlag(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * formOrder is a plain int with no range enforced at this level.
     */
    public int realmGet$formOrder();
    public void realmSet$formOrder(int value);
    /**
     * minValue and maxValue are long rather than int, so bounds beyond the int range fit, and
     * nothing here requires min to be below max.
     */
    public long realmGet$minValue();
    public void realmSet$minValue(long value);
    public long realmGet$maxValue();
    public void realmSet$maxValue(long value);
    public int realmGet$relatedId();
    public void realmSet$relatedId(int value);
    public int realmGet$otpVerificationStatus();
    public void realmSet$otpVerificationStatus(int value);
    /**
     * submitFormOnlyAfterOtpVerified is a String, unlike the int otpVerificationStatus just above
     * it, so the two OTP settings use different representations.
     */
    public String realmGet$submitFormOnlyAfterOtpVerified();
    public void realmSet$submitFormOnlyAfterOtpVerified(String value);
    public int realmGet$copyUserNumberStatus();
    public void realmSet$copyUserNumberStatus(int value);
    public int realmGet$validationStatus();
    public void realmSet$validationStatus(int value);
    public String realmGet$validationUrl();
    public void realmSet$validationUrl(String value);
    public int realmGet$userNumberRestrictStatus();
    public void realmSet$userNumberRestrictStatus(int value);
    public int realmGet$singleLineStatus();
    public void realmSet$singleLineStatus(int value);
    public int realmGet$workflowEditPrivilage();
    public void realmSet$workflowEditPrivilage(int value);
    /**
     * Each watermark option has its own int flag, so the options can be set in any combination.
     */
    public int realmGet$waterMarkUserNameFlag();
    public void realmSet$waterMarkUserNameFlag(int value);
    public int realmGet$waterMarkUserFullNameFlag();
    public void realmSet$waterMarkUserFullNameFlag(int value);
    public int realmGet$waterMarkUserEmpIdFlag();
    public void realmSet$waterMarkUserEmpIdFlag(int value);
    public int realmGet$waterMarkLeadIdFlag();
    public void realmSet$waterMarkLeadIdFlag(int value);
    public int realmGet$waterMarkTimestampFlag();
    public void realmSet$waterMarkTimestampFlag(int value);
    public int realmGet$waterMarkGpsCoordFlag();
    public void realmSet$waterMarkGpsCoordFlag(int value);
    public String realmGet$variableName();
    public void realmSet$variableName(String value);
}

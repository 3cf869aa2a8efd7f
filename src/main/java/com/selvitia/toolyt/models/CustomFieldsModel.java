/*
 * Describes one configurable form field. It is mapped from JSON by Gson and, because it extends
 * RealmObject, it can also be stored by Realm. Each JSON key comes from its @SerializedName, and
 * the keys mix snake_case and camelCase, so renaming a Java field is harmless but editing an
 * annotation breaks parsing of existing payloads. Values are plain fields read and written through
 * paired accessors, and no method checks, converts or links them, so range and meaning rules
 * belong to the callers. Int flags default to 0 and Strings to null when absent, except inputType,
 * which the constructor sets to 1.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm needs the public no-argument constructor below. For managed instances it routes reads and
 * writes through the accessors rather than the fields, so new code should go through getters and
 * setters instead of touching fields directly.
 */
public class CustomFieldsModel extends RealmObject {

    /**
     * Gson runs this no-argument constructor before it fills fields. If the JSON has no inputType
     * key, inputType stays 1; an explicit value, including 0, replaces it.
     */
    public CustomFieldsModel() {
        setInputType(1);
    }

    public int getPickerStatusFlag() {
        return pickerStatusFlag;
    }

    public void setPickerStatusFlag(int pickerStatusFlag) {
        this.pickerStatusFlag = pickerStatusFlag;
    }

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("formId")
    private int formId;

    @Expose
    @SerializedName("field_name")
    private String fieldName;

    @Expose
    @SerializedName("field_type")
    private int fieldType;

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * Position of the field within its form. Nothing here sorts by it, so callers that show fields
     * in order must sort on this value themselves.
     */
    @Expose
    @SerializedName("form_order")
    private int formOrder;

    @Expose
    @SerializedName("custom_static")
    private int customStatic;

    @Expose
    @SerializedName("single_line_status")
    private int singleLineStatus;

    /**
     * value, valueId and fieldValue are three independent strings. Setting one never updates the
     * others, so code that changes an answer must decide which of them to write.
     */
    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("value_id")
    private String valueId;

    @Expose
    @SerializedName("fieldValue")
    private String fieldValue;

    @Expose
    @SerializedName("variable_name")
    private String variableName;

    @Expose
    @SerializedName("default_value")
    private String defaultValue;

    /**
     * Starts at 1 from the constructor rather than 0, unlike every other int here.
     */
    @Expose
    @SerializedName("inputType")
    private int inputType;

    @Expose
    @SerializedName("related_id")
    private int relatedId;

    /**
     * The bounds are longs and are never compared with each other here. When both keys are absent
     * they are 0 and 0, so code that applies them must treat that pair deliberately rather than as
     * a valid range.
     */
    @Expose
    @SerializedName("minValue")
    private long minValue;

    @Expose
    @SerializedName("maxValue")
    private long maxValue;

    @Expose
    @SerializedName("validation_status")
    private int validationStatus;

    @Expose
    @SerializedName("validation_url")
    private String validationUrl;

    @Expose
    @SerializedName("main_field_type")
    private int mainFieldType;

    /**
     * The operator and both comparison values stay as raw text and are not parsed here. Because
     * Gson reads a JSON number into a String field as its text, a payload of 5 arrives as "5".
     */
    @Expose
    @SerializedName("comparison_operator")
    private String comparisonOperator;

    @Expose
    @SerializedName("comparison_value")
    private String comparisonValue;

    @Expose
    @SerializedName("not_comparison_value")
    private String notComparisonValue;

    /**
     * The six waterMark flags are separate ints with camelCase JSON keys that match the Java names
     * exactly. Each is read and set on its own, and nothing ties one flag to another.
     */
    @Expose
    @SerializedName("waterMarkLeadIdFlag")
    private int waterMarkLeadIdFlag;

    @Expose
    @SerializedName("waterMarkUserEmpIdFlag")
    private int waterMarkUserEmpIdFlag;

    @Expose
    @SerializedName("waterMarkUserNameFlag")
    private int waterMarkUserNameFlag;

    @Expose
    @SerializedName("waterMarkUserFullNameFlag")
    private int waterMarkUserFullNameFlag;

    @Expose
    @SerializedName("waterMarkTimestampFlag")
    private int waterMarkTimestampFlag;

    @Expose
    @SerializedName("waterMarkGpsCoordFlag")
    private int waterMarkGpsCoordFlag;

    @Expose
    @SerializedName("otp_verification_status")
    private int otpVerificationStatus;

    @Expose
    @SerializedName("user_number_restrict_status")
    private int userNumberRestrictStatus;

    /**
     * The JSON key spells Privilage the same way the field does, so correcting either spelling
     * alone breaks the mapping.
     */
    @Expose
    @SerializedName("workflowEditPrivilage")
    private int workflowEditPrivilage;

    /**
     * This flag is a String while its neighbouring flags are ints. Callers must compare it as
     * text, and it is null rather than 0 when the key is missing.
     */
    @Expose
    @SerializedName("submit_form_only_after_otp_verified")
    private String submitFormOnlyAfterOtpVerified;

    /**
     * This field and submitFormOnlyAfterOtpVerified have getters but no setters, so Gson's
     * reflective field writes are what fill them.
     */
    @Expose
    @SerializedName("copy_user_number_status")
    private int copyUserNumberStatus;

    @Expose
    @SerializedName("pickerStatusFlag")
    private int pickerStatusFlag;

    /**
     * logicAction and updateField are opaque strings; this class neither parses nor validates
     * them.
     */
    @Expose
    @SerializedName("logicAction")
    private String logicAction;

    @Expose
    @SerializedName("update_field")
    private String updateField;

    public int getWaterMarkTimestampFlag() {
        return waterMarkTimestampFlag;
    }

    public void setWaterMarkTimestampFlag(int waterMarkTimestampFlag) {
        this.waterMarkTimestampFlag = waterMarkTimestampFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFormOrder() {
        return formOrder;
    }

    public void setFormOrder(int formOrder) {
        this.formOrder = formOrder;
    }

    public int getCustomStatic() {
        return customStatic;
    }

    public void setCustomStatic(int customStatic) {
        this.customStatic = customStatic;
    }

    public int getSingleLineStatus() {
        return singleLineStatus;
    }

    public void setSingleLineStatus(int singleLineStatus) {
        this.singleLineStatus = singleLineStatus;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public int getValidationStatus() {
        return validationStatus;
    }

    public void setValidationStatus(int validationStatus) {
        this.validationStatus = validationStatus;
    }

    public String getValidationUrl() {
        return validationUrl;
    }

    public void setValidationUrl(String validationUrl) {
        this.validationUrl = validationUrl;
    }

    public int getMainFieldType() {
        return mainFieldType;
    }

    public void setMainFieldType(int mainFieldType) {
        this.mainFieldType = mainFieldType;
    }

    public String getComparisonOperator() {
        return comparisonOperator;
    }

    public void setComparisonOperator(String comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public String getComparisonValue() {
        return comparisonValue;
    }

    public void setComparisonValue(String comparisonValue) {
        this.comparisonValue = comparisonValue;
    }

    public String getNotComparisonValue() {
        return notComparisonValue;
    }

    public void setNotComparisonValue(String notComparisonValue) {
        this.notComparisonValue = notComparisonValue;
    }

    public int getWaterMarkLeadIdFlag() {
        return waterMarkLeadIdFlag;
    }

    public void setWaterMarkLeadIdFlag(int waterMarkLeadIdFlag) {
        this.waterMarkLeadIdFlag = waterMarkLeadIdFlag;
    }

    public int getWaterMarkUserEmpIdFlag() {
        return waterMarkUserEmpIdFlag;
    }

    public void setWaterMarkUserEmpIdFlag(int waterMarkUserEmpIdFlag) {
        this.waterMarkUserEmpIdFlag = waterMarkUserEmpIdFlag;
    }

    public int getWaterMarkUserNameFlag() {
        return waterMarkUserNameFlag;
    }

    public void setWaterMarkUserNameFlag(int waterMarkUserNameFlag) {
        this.waterMarkUserNameFlag = waterMarkUserNameFlag;
    }

    public int getWaterMarkUserFullNameFlag() {
        return waterMarkUserFullNameFlag;
    }

    public void setWaterMarkUserFullNameFlag(int waterMarkUserFullNameFlag) {
        this.waterMarkUserFullNameFlag = waterMarkUserFullNameFlag;
    }

    public int getWaterMarkGpsCoordFlag() {
        return waterMarkGpsCoordFlag;
    }

    public void setWaterMarkGpsCoordFlag(int waterMarkGpsCoordFlag) {
        this.waterMarkGpsCoordFlag = waterMarkGpsCoordFlag;
    }

    public int getOtpVerificationStatus() {
        return otpVerificationStatus;
    }

    public void setOtpVerificationStatus(int otpVerificationStatus) {
        this.otpVerificationStatus = otpVerificationStatus;
    }

    public int getUserNumberRestrictStatus() {
        return userNumberRestrictStatus;
    }

    public void setUserNumberRestrictStatus(int userNumberRestrictStatus) {
        this.userNumberRestrictStatus = userNumberRestrictStatus;
    }

    public int getWorkflowEditPrivilage() {
        return workflowEditPrivilage;
    }

    public void setWorkflowEditPrivilage(int workflowEditPrivilage) {
        this.workflowEditPrivilage = workflowEditPrivilage;
    }

    /**
     * Returns the raw string from JSON, or null when the key was absent.
     */
    public String getSubmitFormOnlyAfterOtpVerified() {
        return submitFormOnlyAfterOtpVerified;
    }

    /**
     * Returns 0 when the key was absent, since no setter or constructor gives this field another
     * value.
     */
    public int getCopyUserNumberStatus() {
        return copyUserNumberStatus;
    }

    public String getLogicAction() {
        return logicAction;
    }

    public void setLogicAction(String logicAction) {
        this.logicAction = logicAction;
    }

    public String getUpdateField() {
        return updateField;
    }

    public void setUpdateField(String updateField) {
        this.updateField = updateField;
    }
}

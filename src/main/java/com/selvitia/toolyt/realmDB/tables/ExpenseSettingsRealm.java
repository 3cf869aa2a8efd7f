/*
 * Holds expense rate and status settings as one Realm row that Gson fills straight from JSON, with
 * each annotated field bound to its snake_case key. Bike and car rates are kept as strings exactly
 * as received. The string id is the primary key that Realm uses to find or replace the row.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExpenseSettingsRealm extends RealmObject {
        @SerializedName("bike_rate")
        String bikeRate;
        @SerializedName("car_rate")
        String carRate;
        @SerializedName("expense_bill_status")
        int billStatus;
        @SerializedName("expense_mileage_status")
        int mileageStatus;
        /**
         * Realm keys the table by this id, and because it has no SerializedName, Gson reads it
         * from a JSON key named "id".
         */
        @PrimaryKey
        private String id;

        public ExpenseSettingsRealm(String bikeRate, String carRate, int billStatus, int mileageStatus, String id) {
            super();
            this.bikeRate = bikeRate;
            this.carRate = carRate;
            this.billStatus = billStatus;
            this.mileageStatus = mileageStatus;
            this.id = id;
        }
        /**
         * Realm needs this public no-argument constructor to create instances when it reads rows.
         */
        public ExpenseSettingsRealm() {
            super();
        }

        public String getId() {
            return id;
        }

        /**
         * Realm rejects a primary key change on an object it already manages, so set this before
         * the object is copied into Realm.
         */
        public void setId(String id) {
            this.id = id;
        }
        public String getBikeRate() {
            return bikeRate;
        }

        public void setBikeRate(String bikeRate) {
            this.bikeRate = bikeRate;
        }

        public String getCarRate() {
            return carRate;
        }

        public void setCarRate(String carRate) {
            this.carRate = carRate;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public int getMileageStatus() {
            return mileageStatus;
        }

        public void setMileageStatus(int mileageStatus) {
            this.mileageStatus = mileageStatus;
        }
    }

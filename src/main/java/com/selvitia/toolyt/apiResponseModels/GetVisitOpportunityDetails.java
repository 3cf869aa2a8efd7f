package com.selvitia.toolyt.apiResponseModels;

/**
 * Response of app/visit-order-tab when read for a visit's opportunities. No caller reads any of its
 * values yet, so it maps no keys.
 */
public class GetVisitOpportunityDetails {
}

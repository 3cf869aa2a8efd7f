package com.selvitia.toolyt.models;

/**
 * One lead owner in the customer lead-owner list. No screen reads its fields yet.
 */
public class CustomerLeadOwner {
}

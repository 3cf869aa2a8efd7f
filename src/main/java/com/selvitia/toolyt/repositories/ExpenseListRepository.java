/*
 * Declares a repository class that holds no state and defines no methods.
 */
package com.selvitia.toolyt.repositories;

public class ExpenseListRepository {

}

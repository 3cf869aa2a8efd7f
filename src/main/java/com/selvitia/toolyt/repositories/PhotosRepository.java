/*
 * Declares an empty repository class with no fields or methods.
 */
package com.selvitia.toolyt.repositories;

public class PhotosRepository {
}

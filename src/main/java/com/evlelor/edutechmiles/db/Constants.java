/*
 * Holds a single static server endpoint string that any code can reassign.
 */
package com.evlelor.edutechmiles.db;

public class Constants {

	public static String API_URL = "http://learning-portal.example/mbl_index.php";
}

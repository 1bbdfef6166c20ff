package com.evlelor.edutechmiles;

import com.evlelor.edutechmiles.db.QuestionsAndAnswer;

import java.util.List;

/**
 * Implement this interface if you care about the results of data fetch operations
 */
public interface FetchDataListener {
    /**
     * Receives the fetched questions on success, or a message on failure.
     */
    public void onFetchComplete(List<QuestionsAndAnswer> data);
    public void onFetchFailure(String msg);
}

/*
 * Groups string constants in a companion object, so callers read them without creating an
 * instance.
 */
package com.rendanix.storm.quiz.challenge.install

class SharedVariables{
    companion object{
        const val BASE_URL = "https://newsapi.org/v2/"
        const val API_KEY = "YOUR_NEWSAPI_KEY"
        const val COUNTRY = "COUNTRY"
    }


}

/*
 * Gson type token for a LinkedHashMap from String to ProductDetail.
 */
package com.selsaren.lib.config

import com.google.gson.reflect.TypeToken
import app.config2.ProductDetail

class ProductMapType : TypeToken<LinkedHashMap<String, ProductDetail>>()

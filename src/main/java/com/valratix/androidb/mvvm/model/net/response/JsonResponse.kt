/*
 * Empty open base for responses, inheriting everything from SerializableModel.
 */
package com.valratix.androidb.mvvm.model.net.response

import app.model.SerializableModel

open class JsonResponse : SerializableModel() {

}

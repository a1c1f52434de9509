/*
 * Presenter for the selection screen; it only supplies a new TemplateSelectModelImpl as its model.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

class TemplateSelectPresenterImpl : TemplateSelectContract.Presenter() {

    override fun onStart() {

    }

    override fun getModel(): TemplateSelectContract.Model {
        return TemplateSelectModelImpl()
    }

}

package com.renrotix.v4.mcore.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.core.navigation.MAppNavigationEngine
import com.renrotix.v4.mcore.ui.R
import com.renrotix.v4.mcore.ui.extensions.mToHtmlSupport

abstract class RenrotixBaseFragment : Fragment() {

    val mLog: MGlobalLog by lazy { MGlobalLog.getInstance() }
    val navigation: MAppNavigationEngine by lazy { MAppNavigationEngine.getInstance() }

    private var mFragmentName : String = DEFAULT_VIEW_FRAG_NAME
    var mFragmentTag : String = "MFragment"
    lateinit var mDialogBuilder: AlertDialog.Builder
    /**
     * These defaults last only until onCreate, which overwrites both, possibly with null.
     */
    var mArguments : Bundle? = Bundle()
    var mActivityArguments : Bundle? = Bundle()

    /**
     * Retorna el nombre de la vista para identificarla facilmente en la consola.
     * @return retorna el nombre por defecto de la vista del fragmento
     * @see MGlobalLog
     * @see showCustomHeader
     * @see showCustomHeaderImage
     * */
    open fun viewFragmentName(): String {
        return DEFAULT_VIEW_FRAG_NAME
    }

    /**
     * Retorna el fragment tag para identificar facilmente la vista en la coleccion de fragmentos de la app.
     * @return retorna el valor de una variable que describe el tag del fragmento
     * @see fragmentTag
     * */
    fun fragmentTag(): String {
        return mFragmentTag
    }

    /**
     * Asigna el nombre del fragmento.
     * @param fragmentName nombre del fragmento
     * @see MGlobalLog
     * @see showCustomHeader
     * @see showCustomHeaderImage
     * */
    fun setFragmentName(fragmentName: String) {
        mFragmentName = fragmentName
    }

    /**
     * Asigna el tag del fragmento para identificarlo rapidamente en la coleccion de fragmentos de la app.
     * @param fragTag tag del fragmento
     * */
    fun setFragmentTag(fragTag: String) {
        mFragmentTag = fragTag
    }

    /**
     * Considera el header del fragmento a mostrar. Importante: el header puede depender de alguna logica
     * que involucre a la actividad padre. De la misma forma, para no colocar header el metodo
     * debe retornar sin ejecutar ninguna logica.
     * @see showCustomHeaderImage
     * */
    open fun showCustomHeader() {}

    /**
     * Considera el header image del fragmento a mostrar. Importante: el header puede depender de
     * alguna logica que involucre a la actividad padre. De la misma forma, para no colocar header
     * el metodo debe retornar sin ejecutar ninguna logica.
     * @param headerImage variable que describe el tipo de imagen
     * @see showCustomHeader
     * */
    open fun showCustomHeaderImage(headerImage: Int) {}


    /**
     * Metodo para fade in los views de un layout contenedor.
     * @param container Contenedor de groupViews a los cuales se le hara un fade in.
     * @param excludeViews Views que saldran del fade in.
     * Si el valor es null tomara todos los views del container.
     * @see mFadeInChildrenView
     * */

    fun mFadeInChildrenView(container: ViewGroup, excludeViews: List<View>? = listOf()) {
        val lastIndex = container.childCount - 1
        if (lastIndex < 0) return
        for (i in 0..lastIndex) {
            val nextChild = container.getChildAt(i)
            // A null excludeViews animates every child. Matching uses List.contains, which
            // compares views with equals.
            if (excludeViews != null && excludeViews.contains(nextChild)) continue
            // This animates only toward alpha 1 over 500 ms, so children must already be below
            // full opacity for a visible fade.
            container.getChildAt(i).animate().alpha(1f).setDuration(500).start()
        }
    }

    /**
     * Metodo para fade in los views.
     *@param views Views para los cuales se le hara un fade in.
     * @see mFadeInChildrenView
     * */

    fun mFadeInChildrenView(views: Array<View>) {
        // Same 500 ms fade to alpha 1 as the container overload, with no exclusions.
        for (nextView in views) nextView.animate().alpha(1f).setDuration(500).start()
    }

    /**
     * Metodo para retornar un objeto de tipo GradientDrawable.
     *@param pairColor Pair(Int,Int) => son los valores colores.
     *@param orientation la direccion que tendra el gradiente
     * @see mGradientDrawable
     * */

    fun mGradientDrawable(pairColor: Pair<Int,Int>,
                         orientation: GradientDrawable.Orientation):GradientDrawable{
        // The first color is the gradient's start and the second is its end, following the
        // orientation.
        val colorArr = intArrayOf(pairColor.first, pairColor.second)
        return GradientDrawable(orientation, colorArr)
    }

    /**
     * Metodo para validar que el fragmento tiene activa su activity padre
     *@return retorna un boolean de true si el fragmento tiene activa su activity padre.
     *
     * */
    fun mIsActive():Boolean{
        // isAdded alone does not guarantee a non-null activity reference, so both are checked.
        return isAdded && activity != null
    }

    //Metodo para retornar un objeto de tipo GradientDrawable.
    //@param radius es el radio del elemento.
    //@param orientation estipula la orientacion del elemento.
    //@param colorArray colores del gradiente.
    // @see mRadialGradientDrawable

    fun mRadialGradientDrawable(
        colorArray: IntArray ,
        radius : Float,
        orientation: GradientDrawable.Orientation ? = null
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // The type must be radial for gradientRadius to apply.
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        // A null orientation leaves the GradientDrawable default untouched.
        if(orientation != null) gradientDrawable.orientation = orientation
        gradientDrawable.colors = colorArray
        // The radius is in pixels, so convert dp values before passing them.
        gradientDrawable.gradientRadius = radius
        return gradientDrawable
    }

    /**
     * Ejecuta una accion en caso de que el fragmento tenga activity padre.
     *
     *@param action metodo funcional que se ejecutara con la activity padre.
     *
     * */
    fun mSecurityActivity(action: FragmentActivity.() -> Unit) {
        // Only IllegalStateException is caught. That covers a detached fragment, but it also
        // swallows any IllegalStateException thrown by action itself. Other exceptions propagate.
        try {
            requireActivity().action()
        } catch (e: IllegalStateException) {
            MGlobalLog.getInstance().d("SecurityActivity Error $e")
        }
    }

    /**
     * Ejecuta una accion en caso de que el fragmento tenga contexto.
     *
     *@param action metodo funcional que se ejecutara con el contexto.
     *
     * */
    fun mSecurityContext(action: Context.() -> Unit) {
        // Same rule as mSecurityActivity: no context, or an IllegalStateException from action, is
        // logged and ignored.
        try {
            requireContext().action()
        } catch (e: IllegalStateException) {
            MGlobalLog.getInstance().d("SecurityContext Error $e")
        }
    }

    /**
     * Metodo para mostrar un mensaje en un dialog. Dar prioridad a su uso para mostrar
     * un mensaje al usuario.
     *
     * @param positiveName Texto del positivo button
     * @param okListener Implementacion listener cuando se selecciona el positive button
     * @param negativeName Texto del negative button
     * @param cancelListener Implementacion listener cuando se selecciona el negative button
     * @param title  Titulo del dialog. De estar en null no se mostrara el titulo
     * @param message el mensaje a mostrar
     * @param cancelable Indica si el dialog es cancelable al mostrarse. Por defecto es false
     * @param messageHtmlFormat Indica si el string del mensaje tiene HTMLTags. Por defecto es false
     * @see mShowBaseDialog
     * */
    fun mShowBaseDialog(
            title: String?,
            message: String?,
            positiveName: String?,
            okListener: DialogInterface.OnClickListener?,
            negativeName: String?,
            cancelListener: DialogInterface.OnClickListener?,
            cancelable: Boolean = false,
            messageHtmlFormat: Boolean = false,
    ) {
        //El dialog no se muestra si el fragmento esta desvinculado
        if (isDetached) return

        //Se asigna el title; en null no se muestra
        mDialogBuilder.setTitle(title)

        //Se valida si el mensaje se refleja con formato HTML
        val msgStr = if (messageHtmlFormat) message?.mToHtmlSupport() else message
        // The message is always overwritten, even with null, so no earlier message carries over.
        mDialogBuilder.setMessage(msgStr)
        mDialogBuilder.setCancelable(cancelable)

        //Mostrar negativeText button
        mDialogBuilder.setNegativeButton(negativeName, cancelListener)
        //Mostrar positiveText button
        mDialogBuilder.setPositiveButton(positiveName, okListener)

        //Se muestra el dialog
        mDialogBuilder.apply { show() }
    }

    /**
     * Metodo para mostrar un error por medio de un snack. El contenedor del snack
     * es un valor opcional. En caso de no estar presente se tomara en cuenta la vista general
     * del fragmento.
     *
     * @param error Texto del mensaje
     * @param snackContainer contenedor que mostrara el snack, puede ser null
     * @param duration tiempo que se visualizara el mensaje
     * @see mShowBaseError
     * */
    fun mShowBaseError(error: String, snackContainer: View? = null, duration: Int = -1) {
        // Falls back to the fragment's root view, which is null before onCreateView or after
        // onDestroyView. In that case nothing is shown.
        val snackParentView = snackContainer ?: view
        // The default duration -1 equals Snackbar.LENGTH_SHORT.
        if(snackParentView != null) Snackbar.make(snackParentView, error, duration).show()
    }

    /**
     * Limpia la pila de actividades y navega a la vista de inicio de sesion.
     *
     * @param logInViewName especifica la vista de inicio de sesion
     *
     * */
    fun mSignOff(logInViewName: String = "renrotix.login") {
            // Any exception, including the IllegalStateException from requireContext() when
            // detached, is logged and the navigation is skipped.
            try {
                val ctx = requireContext()
                navigation.goToClearActivity(ctx, null, logInViewName)
            }catch (e:Exception){
                mLog.d("signOff $e")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without a Bundle, so mArguments can end
        // up null despite its non-null default.
        mArguments = arguments
        // requireActivity() cannot throw here because onCreate runs while the fragment is
        // attached. Intent extras may be null, which replaces the empty default Bundle.
        mActivityArguments = requireActivity().intent.extras
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mDialogBuilder is lateinit and assigned only here, so calling mShowBaseDialog before
        // onViewCreated throws UninitializedPropertyAccessException. Every dialog call reuses this
        // one builder and overwrites its title, message and buttons each time.
        mDialogBuilder = AlertDialog.Builder(requireContext(), R.style.MAlertDialogTheme)
    }

    //Para fragmentos
    fun setCustomTitle(mTitle: String?) {
        (activity as? AppCompatActivity)?.title = mTitle
    }

    companion object {
        private const val DEFAULT_VIEW_FRAG_NAME = "Renrotix Fragment View"
        const val MARG_HEADER = "MHEADER"
        const val MARG_HEADER_IMAGE = "MHEADER_IMAGE"
        const val MARG_COLOR = "MCOLOR"
    }

}

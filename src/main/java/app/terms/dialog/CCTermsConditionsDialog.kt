/*
 * Shows a fixed terms-and-conditions text in a dialog fragment and sends the user's acceptance
 * through a TermsViewModel. A tap on the accept button runs AcceptClickListener, which sets the
 * loading flag and launches sendTerms. The view model's LiveData then drives three observers:
 * LoadingObserver toggles the progress bar, ErrorMessageObserver shows error messages, and
 * DismissObserver notifies the host listener and closes the dialog. These helpers reach back into
 * this fragment's binding, viewModel and listener fields, so onCreateView must run before any of
 * them fires.
 */
package app.terms.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.ui.dialog.RenrotixDialogFragment
import com.renrotix.v4.mcore.ui.extensions.mToHtmlSupport
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository
import app.terms.databinding.TermsConditionsBinding
import h.d.a.b.a.c.affiliate.AffiliateRepository
import app.client.main.modules.login.terms.TermsDialogListener
import terms.viewmodel.TermsViewModel

class CCTermsConditionsDialog : RenrotixDialogFragment() {

    /**
     * Resolved lazily on first access, which here is the observer setup in onViewCreated. The
     * block builds the view model with a new authentication repository and a new affiliate
     * repository, then hands it to createFactory.
     */
    val viewModel: TermsViewModel by viewModels {
        // Its own affiliate repository: one opened before any login must not leave a tokenless
        // client to the login's
        val affiliateRepository = AffiliateRepository()
        TermsViewModel(
            MAuthenticationRepository(),
            affiliateRepository
        ).createFactory()
    }
    /**
     * Null until onCreateView. Every later use unwraps it with !!, so touching it before the view
     * exists throws.
     */
    var binding: TermsConditionsBinding? = null

    /**
     * Host callback. It is set only in onAttach, when the context implements TermsDialogListener,
     * and cleared in onDetach. DismissObserver calls it with a safe call, so a host without it
     * simply gets no notification.
     */
    var listener: TermsDialogListener? = null

    companion object {
        val TAG: String = CCTermsConditionsDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false. The fragment returns the root and the framework adds
        // it to the container, and attaching it here would give the root a parent too early.
        binding = TermsConditionsBinding.bind(
            inflater.inflate(
                R.layout.dialog_cc_terms_conditions,
                container,
                false
            )
        )

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting observers
        viewModel.mIsViewLoading.observe(this, LoadingObserver(this))
        // Any termsSent emission closes the dialog, whatever its value.
        viewModel.termsSent.observe(this, DismissObserver(this))
        viewModel.mOnMessageError.observe(this, ErrorMessageObserver(this))

        binding!!.apply {
            // The terms text is fixed markup written into the code, not loaded from elsewhere, so
            // changing the wording means editing this string.
            val htmlText = "<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">Los presentes T&eacute;rminos y Condiciones crean obligaciones al USUARIO y a ENTIDAD EJEMPLO, por lo que una vez que el USUARIO manifieste su consentimiento para el uso de la App +Humano, ENTIDAD EJEMPLO le conceder&aacute; el acceso.</span></span></span></p>\n\n<p><span style=\"font-size:13pt\"><span style=\"color:#000000\"><strong>1. ACEPTACI&Oacute;N</strong></span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">Al instalar la APP el USUARIO acepta, reconoce y manifiesta su total conformidad con las condiciones de uso establecidas en los presentes T&eacute;rminos y Condiciones, por lo que estar&aacute; en todo momento sujeto a los mismos; ENTIDAD EJEMPLO recomienda revisar detenidamente los T&eacute;rminos y Condiciones antes de instalar y/o aceptar la APP. En caso de que el USUARIO no est&eacute; de acuerdo o no acepte los T&eacute;rminos y Condiciones, debe abstenerse de realizar la descarga de la APP. En caso ya la hubiese descargado, tendr&aacute; la obligaci&oacute;n de suspender su uso de forma inmediata y proceder a desinstalarla del dispositivo.</span></span></span></p>\n\n<p><span style=\"font-size:13pt\"><span style=\"color:#000000\"><strong>2. CREDENCIALES DE ACCESO</strong></span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">A fin de poder hacer uso de los servicios que ofrece ENTIDAD EJEMPLO a trav&eacute;s de la APP, una vez descargada &eacute;sta en su dispositivo m&oacute;vil, deber&aacute; de ingresar su USUARIO y CONTRASE&Ntilde;A otorgados por ENTIDAD EJEMPLO.</span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#212529\">El USUARIO acepta que, en todo momento, ser&aacute; el &uacute;nico responsable de mantener en resguardo las credenciales de acceso a la APP.</span></span></span></p>\n\n<p><span style=\"font-size:13pt\"><span style=\"color:#000000\"><strong>3. REQUISITOS DE USO</strong></span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">ENTIDAD EJEMPLO ha adoptado las medidas necesarias para asegurar el correcto funcionamiento de la APP, no obstante, ENTIDAD EJEMPLO no ser&aacute; responsable de la falta de disponibilidad de la APP en un momento determinado, ya sea por causas t&eacute;cnicas, interferencias, interrupciones del servicio de Internet o por cualquier otras causas o fallas que se produjeran en el acceso, funcionamiento y operatividad de la APP o el mal funcionamiento del mismo por causas ajenas a ENTIDAD EJEMPLO.</span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">El USUARIO reconoce y acepta que para el correcto funcionamiento de la APP o de algunas de sus funcionalidades, deber&aacute; contar con un dispositivo m&oacute;vil inteligente (Smartphone) o Tablet con sistema operativo Android o IOS, cualquiera de estos con acceso a internet, seguros y confiables, adem&aacute;s de permitir la opci&oacute;n de GPS para los m&oacute;dulos que lo requieran.</span></span></span></p>\n\n<p><span style=\"font-size:13pt\"><span style=\"color:#000000\"><strong>4. ACTUALIZACI&Oacute;N DE LA APLICACI&Oacute;N</strong></span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">El USUARIO reconoce que ENTIDAD EJEMPLO en cualquier momento, podr&aacute; solicitar al USUARIO la actualizaci&oacute;n de versiones en la APP, con la finalidad de garantizar que la aplicaci&oacute;n funcione eficientemente.</span></span></span></p>\n\n<p><span style=\"font-size:13pt\"><span style=\"color:#000000\"><strong>5. LICENCIA DE USO DEL APP</strong></span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">ENTIDAD EJEMPLO manifiesta expresamente que conoce las regulaciones de protecci&oacute;n de datos, las correspondientes a intermediarios de seguros, y en especial aquellas relacionadas con la reserva legal, protecci&oacute;n y custodia de la informaci&oacute;n; la cual garantiza la seguridad en los servicios a los que se pueda acceder mediante la APP.</span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">El USUARIO, ser&aacute; el &uacute;nico responsable de la seguridad, uso y custodia del dispositivo m&oacute;vil en donde se instale la APP.</span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">ENTIDAD EJEMPLO otorga al USUARIO una licencia de uso, no exclusiva, intransferible y disponible para su uso personal y no comercial de forma gratuita.</span></span></span></p>\n\n<p><span style=\"font-size:12pt\"><span style=\"color:#333333\">ENTIDAD EJEMPLO, no se responsabiliza por el mal uso o apropiaci&oacute;n indebida de los contenidos o informaci&oacute;n.</span></span></span></p>\n\n<p>&nbsp;</p>\n"
            tvTerms.text = htmlText.mToHtmlSupport()
            // The listener gets the whole dialog so it can reach viewModel at tap time.
            btOk.setOnClickListener(AcceptClickListener(this@CCTermsConditionsDialog))

        }
    }

    /**
     * Picks up the host only when the context itself implements TermsDialogListener. A parent
     * fragment implementing it is not looked up here, so listener stays null in that case.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TermsDialogListener) {
            this.listener = context
        }
    }

    /**
     * Clearing the reference keeps a detached dialog from holding or calling into its old host.
     */
    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }
}

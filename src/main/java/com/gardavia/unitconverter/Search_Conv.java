/*
 * Builds a searchable list of conversion categories and starts the screen for whichever row is
 * tapped. onCreate fills list with 181 DataObject entries (icon, heading, description), shows them
 * through the inner RecyclerviewAdapter, loads a banner ad, and keeps a non-cancelable loading
 * dialog up until the ad reports back. Each change to the text in the toolbar's SearchView runs
 * filter. filter stores the lowercased query in searchString, keeps the entries whose heading or
 * description contains it, and installs a fresh adapter over the result. onBindViewHolder then
 * reads searchString to color the first match red. A row tap compares the row's heading text with
 * string resources to choose the activity to start.
 */
package com.gardavia.unitconverter;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements OnQueryTextListener so that onCreateOptionsMenu can register the activity itself on
 * the SearchView. onQueryTextSubmit and onQueryTextChange below are all of its search handling.
 */
public class Search_Conv extends AppCompatActivity implements
        SearchView.OnQueryTextListener {


    /**
     * Lowercased text of the latest query. filter writes it and onBindViewHolder reads it to place
     * the red highlight. filter assigns it before it builds and sets the new adapter, so rows
     * bound for a new query already see the new value.
     */
    String searchString = "";
    // The loading dialog; it is dismissed when the ad answers or the screen is destroyed.
    ProgressDialog progress;


    private static final String APP_NAME = "com.gardavia.unitconverter";
    /**
     * The full, unfiltered category list. onQueryTextChange always filters this list, not the
     * subset now on screen, so deleting characters from the query brings entries back.
     */
    List<DataObject> list;
    RecyclerView recyclerView;
    /**
     * filter replaces this adapter on every query change. The adapter built in onCreate is shown
     * only until the first change.
     */
    RecyclerviewAdapter myRecAdapter;

    /**
     * Builds the whole screen. setContentView must run before any findViewById call. The list must
     * be complete before the adapter is made from it, because the adapter is not notified of later
     * additions here. The progress dialog is shown last, over a list that is already populated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);

        // Keeps the soft keyboard hidden when the screen opens, even though the toolbar holds a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The banner view comes from the layout. It gets a plain AdRequest with no extra settings,
        // and the listener set near the end of onCreate reacts to its result.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);

        final Toolbar toolbar = findViewById(R.id.toolBar);
        // Makes the toolbar the action bar, so the menu inflated in onCreateOptionsMenu, including
        // the SearchView, appears in it.
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException here
        // instead of a failure further down. The next two calls reuse the same bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar's up arrow closes this activity directly. The android.R.id.home case in
        // onOptionsItemSelected leaves through onBackPressed instead.
        toolbar.setNavigationOnClickListener(v -> {
            //hide the virtual keyboard when leaving this screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });

        // Each add below passes an index equal to the list's size at that moment, which appends,
        // so the list holds 181 entries at indices 0 through 180 in the order shown. Because the
        // indices are written out, inserting a new entry in the middle means renumbering every
        // later call. List.add(i, e) with i below the size shifts later entries up and breaks the
        // intended order, and i above the size throws IndexOutOfBoundsException.
        list = new ArrayList<>();

        // Every entry passes a drawable loaded with a null theme, a heading string and a
        // description string. The row's click handler compares the heading text with resources, so
        // the heading resource here must match the one tested in the click chain. This heading
        // leads to Acceleration_New.
        list.add(0,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.acceleration, null),
                        getResources().getString(R.string.acceleration_conversion),
                        getResources().getString(R.string.acceleration_conversiond)));

        // Entry 1. The click chain maps its heading to Acceleration_Angular.
        list.add(1,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.acceleration_angular, null),
                        getResources().getString(R.string.angular_acceleration_conversion),
                        getResources().getString(R.string.angular_acceleration_conversiond)));

        // Entry 2, which opens Angle_New when tapped.
        list.add(2,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angle, null),
                        getResources().getString(R.string.angle_conversion),
                        getResources().getString(R.string.angle_conversiond)));

        // Entry 3, opening AngularFrequency.
        list.add(3,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angular_frequency, null),
                        getResources().getString(R.string.angular_freq_conversion),
                        getResources().getString(R.string.angular_freq_conversiond)));

        // Entry 4, opening AngularMomentum.
        list.add(4,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.angular_momentum, null),
                        getResources().getString(R.string.angular_momentum_conversion),
                        getResources().getString(R.string.angular_momentum_conversiond)));

        // The drawable name is aquifier_loss_coeff, while both strings use acquifer_loss_coeff.
        // Only the heading resource decides the click target, AquiferLoss, and the drawable name
        // affects just the icon.
        list.add(5,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.aquifier_loss_coeff, null),
                        getResources().getString(R.string.acquifer_loss_coeff_conversion),
                        getResources().getString(R.string.acquifer_loss_coeff_conversiond)));

        // Entry 6, opening Area_New.
        list.add(6,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.area, null),
                        getResources().getString(R.string.area_conversion),
                        getResources().getString(R.string.area_conversiond)));

        // Entry 7, opening AreaDensity.
        list.add(7,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.area_density, null),
                        getResources().getString(R.string.area_density_conversion),
                        getResources().getString(R.string.area_density_conversiond)));

        // Entry 8. The astro_unit heading is matched to Astronomical.
        list.add(8,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.astronomical_unit, null),
                        getResources().getString(R.string.astro_unit_conversion),
                        getResources().getString(R.string.astro_unit_conversiond)));

        // Entry 9, opening AtomicVolume.
        list.add(9,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.atomic_volume, null),
                        getResources().getString(R.string.atomic_volume_conversion),
                        getResources().getString(R.string.atomic_volume_conversiond)));

        // Uses the drawable named blood with the blood_sugar strings. A tap opens BloodSugar.
        list.add(10,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.blood, null),
                        getResources().getString(R.string.blood_sugar_conversion),
                        getResources().getString(R.string.blood_sugar_conversiond)));

        // Entry 11, opening BloodCells.
        list.add(11,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.blood_cell, null),
                        getResources().getString(R.string.blood_cells_conversion),
                        getResources().getString(R.string.blood_cells_conversiond)));

        // Entry 12, opening Butter.
        list.add(12,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.butter, null),
                        getResources().getString(R.string.butter_conversion),
                        getResources().getString(R.string.butter_conversiond)));

        // Entry 13. The carrier_conc heading leads to CarrierConc.
        list.add(13,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.carrier_concentration, null),
                        getResources().getString(R.string.carrier_conc_conversion),
                        getResources().getString(R.string.carrier_conc_conversiond)));

        // The drawable is named change_in_inducatance and the strings change_in_inductance. The
        // heading resource drives the click to ChangeInInductance.
        list.add(14,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.change_in_inducatance, null),
                        getResources().getString(R.string.change_in_inductance_conversion),
                        getResources().getString(R.string.change_in_inductance_conversiond)));

        // The drawable and the heading string share the resource name charge_conversion in
        // different resource types. A tap opens Charge.
        list.add(15,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.charge_conversion, null),
                        getResources().getString(R.string.charge_conversion),
                        getResources().getString(R.string.charge_conversiond)));

        // Entry 16. The cholestrol_serum heading opens CholestrolSerum.
        list.add(16,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cholesterol_serum, null),
                        getResources().getString(R.string.cholestrol_serum_conversion),
                        getResources().getString(R.string.cholestrol_serum_conversiond)));

        // Entry 17. The cholestrol_tri heading opens CholestrolTrigly.
        list.add(17,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cholesterol_triglycerides, null),
                        getResources().getString(R.string.cholestrol_tri_conversion),
                        getResources().getString(R.string.cholestrol_tri_conversiond)));

        // Entry 18, opening CoeffLinearExp.
        list.add(18,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.coeff_of_linear_expansion, null),
                        getResources().getString(R.string.coeff_of_linear_expansion_conversion),
                        getResources().getString(R.string.coeff_of_linear_expansion_conversiond)));

        // Entry 19, opening CoeffThermalExp.
        list.add(19,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.coeff_of_thermal_expansion, null),
                        getResources().getString(R.string.coeff_of_thermal_expansion_conversion),
                        getResources().getString(R.string.coeff_of_thermal_expansion_conversiond)));

        // Entry 20, opening Compressibility.
        list.add(20,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.compressibility, null),
                        getResources().getString(R.string.compressibility_conversion),
                        getResources().getString(R.string.compressibility_conversiond)));

        // Entry 21, opening CompressiveThrust.
        list.add(21,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.compressive_thrust, null),
                        getResources().getString(R.string.compressive_thrust_conversion),
                        getResources().getString(R.string.compressive_thrust_conversiond)));

        // Entry 22, opening ComputerSpeed.
        list.add(22,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.computer_speed, null),
                        getResources().getString(R.string.computer_speed_conversion),
                        getResources().getString(R.string.computer_speed_conversiond)));

        // Entry 23. The concentration_molar heading maps to ConMolar.
        list.add(23,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.concentration_molar, null),
                        getResources().getString(R.string.concentration_molar_conversion),
                        getResources().getString(R.string.concentration_molar_conversiond)));

        // Entry 24. The concentration_solution heading maps to ConSol.
        list.add(24,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.concentration_solution, null),
                        getResources().getString(R.string.concentration_solution_conversion),
                        getResources().getString(R.string.concentration_solution_conversiond)));

        // The drawable is named concerntration_time_coeff and the strings
        // concentration_time_coeff. A tap opens ConcTimeCoeff.
        list.add(25,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.concerntration_time_coeff, null),
                        getResources().getString(R.string.concentration_time_coeff_conversion),
                        getResources().getString(R.string.concentration_time_coeff_conversiond)));

        // Entry 26, opening Creatinine.
        list.add(26,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.creatinine, null),
                        getResources().getString(R.string.creatinine_conversion),
                        getResources().getString(R.string.creatinine_conversiond)));

        // Entry 27. The cryoscopic_constant heading opens Cryoscopic.
        list.add(27,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.cryoscopic_constant, null),
                        getResources().getString(R.string.cryoscopic_constant_conversion),
                        getResources().getString(R.string.cryoscopic_constant_conversiond)));

        // The drawable named current_conversion goes with the current_conversion strings. A tap
        // opens Current.
        list.add(28,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.current_conversion, null),
                        getResources().getString(R.string.current_conversion),
                        getResources().getString(R.string.current_conversiond)));

        // Entry 29, opening DampingCoeff.
        list.add(29,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.damping_coeff, null),
                        getResources().getString(R.string.damping_coeff_conversion),
                        getResources().getString(R.string.damping_coeff_conversiond)));

        // Entry 30, opening DataStorage.
        list.add(30,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.data_storage, null),
                        getResources().getString(R.string.data_storage_conversion),
                        getResources().getString(R.string.data_storage_conversiond)));

        // Entry 31, opening DataTransfer.
        list.add(31,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.data_transfer, null),
                        getResources().getString(R.string.data_transfer_conversion),
                        getResources().getString(R.string.data_transfer_conversiond)));

        // Entry 32. The debye_huckel heading opens DebyeHuckel.
        list.add(32,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.debye_huckel_limiting_law, null),
                        getResources().getString(R.string.debye_huckel_conversion),
                        getResources().getString(R.string.debye_huckel_conversiond)));

        // Entry 33, opening DeflectionSensitivity.
        list.add(33,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.deflection_sensitivity, null),
                        getResources().getString(R.string.deflection_sensitivity_conversion),
                        getResources().getString(R.string.deflection_sensitivity_conversiond)));

        // Entry 34, opening Density_New.
        list.add(34,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.density, null),
                        getResources().getString(R.string.density_conversion),
                        getResources().getString(R.string.density_conversiond)));

        // Entry 35, opening Diffusivity.
        list.add(35,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.diffusivity, null),
                        getResources().getString(R.string.diffusivity_conversion),
                        getResources().getString(R.string.diffusivity_conversiond)));

        // The drawable is digital_image and the strings are digital_image_resolution. The heading
        // is matched to DIG.
        list.add(36,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.digital_image, null),
                        getResources().getString(R.string.digital_image_resolution_conversion),
                        getResources().getString(R.string.digital_image_resolution_conversiond)));

        // Entry 37, opening DnaLength.
        list.add(37,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.dna_length, null),
                        getResources().getString(R.string.dna_length_conversion),
                        getResources().getString(R.string.dna_length_conversiond)));

        // Entry 38 uses the drawable named eate_of_heat_transfer with the rate_of_heat_transfer
        // strings. Its click branch sits at the same point in the chain, between the DNA length
        // and electric conductance branches, and opens RateOfHeatTransfer.
        list.add(38,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.eate_of_heat_transfer, null),
                        getResources().getString(R.string.rate_of_heat_transfer_conversion),
                        getResources().getString(R.string.rate_of_heat_transfer_conversiond)));

        // Entry 39, opening ElectricConductance.
        list.add(39,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_conductance, null),
                        getResources().getString(R.string.electric_conductance_conversion),
                        getResources().getString(R.string.electric_conductance_conversiond)));

        // Entry 40, opening ElectricConductivity.
        list.add(40,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_conductivity, null),
                        getResources().getString(R.string.electric_conductivity_conversion),
                        getResources().getString(R.string.electric_conductivity_conversiond)));

        // Entry 41, opening ElectricDipoleMoment.
        list.add(41,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_dipole_moment, null),
                        getResources().getString(R.string.electric_dipole_moment_conversion),
                        getResources().getString(R.string.electric_dipole_moment_conversiond)));

        // Entry 42, opening ElectricFieldStrength.
        list.add(42,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_field_strength, null),
                        getResources().getString(R.string.electric_field_strength_conversion),
                        getResources().getString(R.string.electric_field_strength_conversiond)));

        // Entry 43, opening ElectricPotential.
        list.add(43,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_potential, null),
                        getResources().getString(R.string.electric_potential_conversion),
                        getResources().getString(R.string.electric_potential_conversiond)));

        // Entry 44, opening ElectricResistance.
        list.add(44,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_resistance, null),
                        getResources().getString(R.string.electric_resistance_conversion),
                        getResources().getString(R.string.electric_resistance_conversiond)));

        // Entry 45, opening ElectricResistivity.
        list.add(45,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electric_resistivity, null),
                        getResources().getString(R.string.electric_resistivity_conversion),
                        getResources().getString(R.string.electric_resistivity_conversiond)));

        // Entry 46. The electrostatic_capacitance heading opens ElectrostaticCap.
        list.add(46,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.electrostatic_capacitance, null),
                        getResources().getString(R.string.electrostatic_capacitance_conversion),
                        getResources().getString(R.string.electrostatic_capacitance_conversiond)));

        // Entry 47. The long emissive_power heading resource maps to EmissivePower.
        list.add(47,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.emissive_power_per_unit_wavelength, null),
                        getResources().getString(R.string.emissive_power_per_unit_wavelength_conversion),
                        getResources().getString(R.string.emissive_power_per_unit_wavelength_conversiond)));

        // Uses the drawable named energy with the energy_and_work strings. A tap opens
        // EnergyAndWork.
        list.add(48,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy, null),
                        getResources().getString(R.string.energy_and_work_conversion),
                        getResources().getString(R.string.energy_and_work_conversiond)));

        // Entry 49, opening EnergyDensity.
        list.add(49,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy_density, null),
                        getResources().getString(R.string.energy_density_conversion),
                        getResources().getString(R.string.energy_density_conversiond)));

        // Entry 50, opening EnergyPerMole.
        list.add(50,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy_per_mole, null),
                        getResources().getString(R.string.energy_per_mole_conversion),
                        getResources().getString(R.string.energy_per_mole_conversiond)));

        // Entry 51, opening EnergyPerUnitLength.
        list.add(51,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.energy_per_unit_length, null),
                        getResources().getString(R.string.energy_per_unit_length_conversion),
                        getResources().getString(R.string.energy_per_unit_length_conversiond)));

        // Entry 52, opening Entropy.
        list.add(52,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.entropy, null),
                        getResources().getString(R.string.entropy_conversion),
                        getResources().getString(R.string.entropy_conversiond)));

        // Entry 53, opening Equivalent.
        list.add(53,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.equivalent, null),
                        getResources().getString(R.string.equivalent_conversion),
                        getResources().getString(R.string.equivalent_conversiond)));

        // Entry 54. The equivalent_conductance heading opens EquivalentCond.
        list.add(54,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.equivalent_conductance, null),
                        getResources().getString(R.string.equivalent_conductance_conversion),
                        getResources().getString(R.string.equivalent_conductance_conversiond)));

        // Entry 55, opening Feed.
        list.add(55,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.feed, null),
                        getResources().getString(R.string.feed_conversion),
                        getResources().getString(R.string.feed_conversiond)));

        // Entry 56, opening FirstOrderReaction.
        list.add(56,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.first_order_reaction, null),
                        getResources().getString(R.string.first_order_reaction_conversion),
                        getResources().getString(R.string.first_order_reaction_conversiond)));

        // Entry 57, opening FlexuralRigidity.
        list.add(57,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flexural_rigidity, null),
                        getResources().getString(R.string.flexural_rigidity_conversion),
                        getResources().getString(R.string.flexural_rigidity_conversiond)));

        // Entry 58, opening Flow.
        list.add(58,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flow, null),
                        getResources().getString(R.string.flow_conversion),
                        getResources().getString(R.string.flow_conversiond)));

        // Entry 59, opening FlowMass.
        list.add(59,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flow_mass, null),
                        getResources().getString(R.string.flow_mass_conversion),
                        getResources().getString(R.string.flow_mass_conversiond)));

        // Entry 60, opening FlowMolar.
        list.add(60,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.flow_molar, null),
                        getResources().getString(R.string.flow_molar_conversion),
                        getResources().getString(R.string.flow_molar_conversiond)));

        // Entry 61, opening FontSize.
        list.add(61,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.font_size, null),
                        getResources().getString(R.string.font_size_conversion),
                        getResources().getString(R.string.font_size_conversiond)));

        // Entry 62, opening Force_New.
        list.add(62,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.force, null),
                        getResources().getString(R.string.force_conversion),
                        getResources().getString(R.string.force_conversiond)));

        // Entry 63 reuses the force drawable from entry 62, so the two rows differ only in text.
        // The click chain matches on the moment_of_force heading and opens MomentOfForce, so the
        // shared icon has no effect on where a tap leads.
        list.add(63,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.force, null),
                        getResources().getString(R.string.moment_of_force_conversion),
                        getResources().getString(R.string.moment_of_force_conversiond)));

        // Entry 64, opening FractureToughness.
        list.add(64,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.fracture_toughness, null),
                        getResources().getString(R.string.fracture_toughness_conversion),
                        getResources().getString(R.string.fracture_toughness_conversiond)));

        // Entry 65, opening FrequencyWavelength.
        list.add(65,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.frequency_wavelength, null),
                        getResources().getString(R.string.frequency_wavelength_conversion),
                        getResources().getString(R.string.frequency_wavelength_conversiond)));

        // The drawable named fuel goes with the fuel_consumption strings. A tap opens
        // FuelConsumption.
        list.add(66,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.fuel, null),
                        getResources().getString(R.string.fuel_consumption_conversion),
                        getResources().getString(R.string.fuel_consumption_conversiond)));

        // The drawable is fuel_mass and the strings are fuel_efficiency_mass. The heading maps to
        // FuelMass.
        list.add(67,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.fuel_mass, null),
                        getResources().getString(R.string.fuel_efficiency_mass_conversion),
                        getResources().getString(R.string.fuel_efficiency_mass_conversiond)));

        // The drawable is fuel_volume and the strings are fuel_efficiency_volume. The heading maps
        // to FuelVol.
        list.add(68,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.fuel_volume, null),
                        getResources().getString(R.string.fuel_efficiency_volume_conversion),
                        getResources().getString(R.string.fuel_efficiency_volume_conversiond)));

        // Entry 69. The glomerular_filtration_rate heading opens Glomerular.
        list.add(69,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.glomerular_filtration_rate, null),
                        getResources().getString(R.string.glomerular_filtration_rate_conversion),
                        getResources().getString(R.string.glomerular_filtration_rate_conversiond)));

        // Entry 70, opening GravitationalFieldInt.
        list.add(70,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.gravitational_field_intensity, null),
                        getResources().getString(R.string.gravitational_field_intensity_conversion),
                        getResources().getString(R.string.gravitational_field_intensity_conversiond)));

        // Entry 71, opening GravitationalPotential.
        list.add(71,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.gravitational_potential, null),
                        getResources().getString(R.string.gravitational_potential_conversion),
                        getResources().getString(R.string.gravitational_potential_conversiond)));

        // Entry 72. The hall_petch_coeff heading opens HallPetch.
        list.add(72,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hall_petch_coeff, null),
                        getResources().getString(R.string.hall_petch_coeff_conversion),
                        getResources().getString(R.string.hall_petch_coeff_conversiond)));

        // Entry 73, opening HeatDensity.
        list.add(73,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.heat_density, null),
                        getResources().getString(R.string.heat_density_conversion),
                        getResources().getString(R.string.heat_density_conversiond)));

        // Entry 74, opening HeatFluxDensity.
        list.add(74,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.heat_flux_density, null),
                        getResources().getString(R.string.heat_flux_density_conversion),
                        getResources().getString(R.string.heat_flux_density_conversiond)));

        // The heat_transfer drawable goes with the heat_transfer_coefficient strings and opens
        // HeatTransfer. This is a separate entry from entry 38, which opens RateOfHeatTransfer.
        list.add(75,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.heat_transfer, null),
                        getResources().getString(R.string.heat_transfer_coefficient_conversion),
                        getResources().getString(R.string.heat_transfer_coefficient_conversiond)));

        // Entry 76, opening Hemoglobin.
        list.add(76,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hemoglobin, null),
                        getResources().getString(R.string.hemoglobin_conversion),
                        getResources().getString(R.string.hemoglobin_conversiond)));

        // The drawable is henry_law and the strings are henrys_law. A tap opens HenrysLaw.
        list.add(77,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.henry_law, null),
                        getResources().getString(R.string.henrys_law_conversion),
                        getResources().getString(R.string.henrys_law_conversiond)));

        // Entry 78. The henrys_law_constant heading opens HenrysLawConstant.
        list.add(78,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.henry_law_constant, null),
                        getResources().getString(R.string.henrys_law_constant_conversion),
                        getResources().getString(R.string.henrys_law_constant_conversiond)));

        // Entry 79. The hvac_efficiency heading opens Hvac.
        list.add(79,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.hvac_efficiency, null),
                        getResources().getString(R.string.hvac_efficiency_conversion),
                        getResources().getString(R.string.hvac_efficiency_conversiond)));

        // Entry 80, opening Illumination.
        list.add(80,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.illumination, null),
                        getResources().getString(R.string.illumination_conversion),
                        getResources().getString(R.string.illumination_conversiond)));

        // Entry 81, opening Inductance.
        list.add(81,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.inductance, null),
                        getResources().getString(R.string.inductance_conversion),
                        getResources().getString(R.string.inductance_conversiond)));

        // Entry 82 uses the drawable named inertia with the moment_of_inertia strings and opens
        // MomentOfInertia.
        list.add(82,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.inertia, null),
                        getResources().getString(R.string.moment_of_inertia_conversion),
                        getResources().getString(R.string.moment_of_inertia_conversiond)));

        // Entry 83, opening LatentHeat.
        list.add(83,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.latent_heat, null),
                        getResources().getString(R.string.latent_heat_conversion),
                        getResources().getString(R.string.latent_heat_conversiond)));

        // The length drawable goes with the distance_and_length strings. A tap opens
        // Distance_And_Length.
        list.add(84,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.length, null),
                        getResources().getString(R.string.distance_and_length_conversion),
                        getResources().getString(R.string.distance_and_length_conversiond)));

        // Entry 85, opening LinearAtomicDensity.
        list.add(85,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_atomic_density, null),
                        getResources().getString(R.string.linear_atomic_density_conversion),
                        getResources().getString(R.string.linear_atomic_density_conversiond)));

        // The drawable is linear_charge and the strings are linear_charge_density. The heading
        // maps to LinearChargeDensity.
        list.add(86,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_charge, null),
                        getResources().getString(R.string.linear_charge_density_conversion),
                        getResources().getString(R.string.linear_charge_density_conversiond)));

        // The drawable is linear_current and the strings are linear_current_density. The heading
        // maps to LinearCurrentDensity.
        list.add(87,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_current, null),
                        getResources().getString(R.string.linear_current_density_conversion),
                        getResources().getString(R.string.linear_current_density_conversiond)));

        // Entry 88, opening LinearMassDensity.
        list.add(88,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.linear_mass_density, null),
                        getResources().getString(R.string.linear_mass_density_conversion),
                        getResources().getString(R.string.linear_mass_density_conversiond)));

        // The drawable named luminous goes with the luminance strings. A tap opens Luminance.
        list.add(89,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous, null),
                        getResources().getString(R.string.luminance_conversion),
                        getResources().getString(R.string.luminance_conversiond)));

        // Entry 90, opening LuminousEfficacy.
        list.add(90,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_efficacy, null),
                        getResources().getString(R.string.luminous_efficacy_conversion),
                        getResources().getString(R.string.luminous_efficacy_conversiond)));

        // Entry 91, opening LuminousEnergy.
        list.add(91,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_energy, null),
                        getResources().getString(R.string.luminous_energy_conversion),
                        getResources().getString(R.string.luminous_energy_conversiond)));

        // Entry 92, opening LuminousFlux.
        list.add(92,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_flux, null),
                        getResources().getString(R.string.luminous_flux_conversion),
                        getResources().getString(R.string.luminous_flux_conversiond)));

        // Entry 93, opening LuminousIntensity.
        list.add(93,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.luminous_intensity, null),
                        getResources().getString(R.string.luminous_intensity_conversion),
                        getResources().getString(R.string.luminous_intensity_conversiond)));

        // Entry 94, opening MagneticFieldStrength.
        list.add(94,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_field_strength, null),
                        getResources().getString(R.string.magnetic_field_strength_conversion),
                        getResources().getString(R.string.magnetic_field_strength_conversiond)));

        // Entry 95, opening MagneticFlux.
        list.add(95,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_flux, null),
                        getResources().getString(R.string.magnetic_flux_conversion),
                        getResources().getString(R.string.magnetic_flux_conversiond)));

        // Entry 96, opening MagneticFluxDensity.
        list.add(96,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_flux_density, null),
                        getResources().getString(R.string.magnetic_flux_density_conversion),
                        getResources().getString(R.string.magnetic_flux_density_conversiond)));

        // Entry 97, opening MagneticMoment.
        list.add(97,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_moment, null),
                        getResources().getString(R.string.magnetic_moment_conversion),
                        getResources().getString(R.string.magnetic_moment_conversiond)));

        // Entry 98, opening MagneticPermeability. It is distinct from entry 118, which opens
        // Permeability.
        list.add(98,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_permeability, null),
                        getResources().getString(R.string.magnetic_permeability_conversion),
                        getResources().getString(R.string.magnetic_permeability_conversiond)));

        // Entry 99, opening MagneticSusceptibility.
        list.add(99,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetic_susceptibility, null),
                        getResources().getString(R.string.magnetic_susceptibility_conversion),
                        getResources().getString(R.string.magnetic_susceptibility_conversiond)));

        // Entry 100, opening MagnetomotiveForce.
        list.add(100,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.magnetomotive_force, null),
                        getResources().getString(R.string.magnetomotive_force_conversion),
                        getResources().getString(R.string.magnetomotive_force_conversiond)));

        // The drawable named mass goes with the weight_and_mass strings. A tap opens
        // WeightAndMass.
        list.add(101,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mass, null),
                        getResources().getString(R.string.weight_and_mass_conversion),
                        getResources().getString(R.string.weight_and_mass_conversiond)));

        // Entry 102, opening MassFluxDensity.
        list.add(102,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mass_flux_density, null),
                        getResources().getString(R.string.mass_flux_density_conversion),
                        getResources().getString(R.string.mass_flux_density_conversiond)));

        // Entry 103, opening MeterSensitivity.
        list.add(103,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.meter_sensitivity, null),
                        getResources().getString(R.string.meter_sensitivity_conversion),
                        getResources().getString(R.string.meter_sensitivity_conversiond)));

        // Entry 104, opening Mobility.
        list.add(104,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.mobility, null),
                        getResources().getString(R.string.mobility_conversion),
                        getResources().getString(R.string.mobility_conversiond)));

        // The drawable is moisture_vapor_trans_ratio and the strings are moisture_vapor_trans. The
        // heading maps to MoistureVapor.
        list.add(105,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moisture_vapor_trans_ratio, null),
                        getResources().getString(R.string.moisture_vapor_trans_conversion),
                        getResources().getString(R.string.moisture_vapor_trans_conversiond)));

        // Entry 106, opening Molality.
        list.add(106,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molality, null),
                        getResources().getString(R.string.molality_conversion),
                        getResources().getString(R.string.molality_conversiond)));

        // Entry 107. The molar_conductivity heading opens MolarConduct.
        list.add(107,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_conductivity, null),
                        getResources().getString(R.string.molar_conductivity_conversion),
                        getResources().getString(R.string.molar_conductivity_conversiond)));

        // Entry 108, opening MolarEnthalpy.
        list.add(108,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_enthalpy, null),
                        getResources().getString(R.string.molar_enthalpy_conversion),
                        getResources().getString(R.string.molar_enthalpy_conversiond)));

        // Entry 109. The molar_flux_of_diff_comp heading opens MolarFlux.
        list.add(109,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_flux_of_diff_comp, null),
                        getResources().getString(R.string.molar_flux_of_diff_comp_conversion),
                        getResources().getString(R.string.molar_flux_of_diff_comp_conversiond)));

        // The drawable name spells out molar_specific_heat_capacity_at_constant_volume, while the
        // strings use the shorter molar_specific_heat_cap_at_constant_vol. The heading maps to
        // MolarSpecificHeat.
        list.add(110,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.molar_specific_heat_capacity_at_constant_volume, null),
                        getResources().getString(R.string.molar_specific_heat_cap_at_constant_vol_conversion),
                        getResources().getString(R.string.molar_specific_heat_cap_at_constant_vol_conversiond)));

        // Entry 111 uses the drawable named moment_of_inertia, while entry 82 uses inertia. Its
        // heading, moment_of_inertia_per_unit_length, opens MomentOfInertiaLength.
        list.add(111,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moment_of_inertia, null),
                        getResources().getString(R.string.moment_of_inertia_per_unit_length_conversion),
                        getResources().getString(R.string.moment_of_inertia_per_unit_length_conversiond)));

        // Entry 112, opening MomentumDiffusivity.
        list.add(112,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.momentum_diffusivity, null),
                        getResources().getString(R.string.momentum_diffusivity_conversion),
                        getResources().getString(R.string.momentum_diffusivity_conversiond)));

        // Entry 113. The moseley_prop heading opens Moseley.
        list.add(113,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.moseley_prop, null),
                        getResources().getString(R.string.moseley_prop_conversion),
                        getResources().getString(R.string.moseley_prop_conversiond)));

        // Entry 114, opening NumberDensity.
        list.add(114,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.number_density, null),
                        getResources().getString(R.string.number_density_conversion),
                        getResources().getString(R.string.number_density_conversiond)));

        // Entry 115 uses the numbers drawable and strings. A tap opens Numeric.
        list.add(115,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.numbers, null),
                        getResources().getString(R.string.numbers_conversion),
                        getResources().getString(R.string.numbers_conversiond)));

        // Entry 116 uses the numbers2 drawable with number_conversion2 and number_conversiond2,
        // and opens Number. A top-level Number type in this package takes precedence over
        // java.lang.Number there, because java.lang is only imported on demand.
        list.add(116,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.numbers2, null),
                        getResources().getString(R.string.number_conversion2),
                        getResources().getString(R.string.number_conversiond2)));

        // Entry 117, opening PaperQuantity.
        list.add(117,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.paper_quantity, null),
                        getResources().getString(R.string.paper_quantity_conversion),
                        getResources().getString(R.string.paper_quantity_conversiond)));

        // Entry 118, opening Permeability.
        list.add(118,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.permeability, null),
                        getResources().getString(R.string.permeability_conversion),
                        getResources().getString(R.string.permeability_conversiond)));

        // Entry 119, opening PixelFillrate.
        list.add(119,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pixel_fillrate, null),
                        getResources().getString(R.string.pixel_fillrate_conversion),
                        getResources().getString(R.string.pixel_fillrate_conversiond)));

        // Entry 120, opening PlanarAtomicDensity.
        list.add(120,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.planar_atomic_density, null),
                        getResources().getString(R.string.planar_atomic_density_conversion),
                        getResources().getString(R.string.planar_atomic_density_conversiond)));

        // Entry 121, opening PopulationDensity.
        list.add(121,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.population_density, null),
                        getResources().getString(R.string.population_density_conversion),
                        getResources().getString(R.string.population_density_conversiond)));

        // Entry 122, opening PotentialGradient.
        list.add(122,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.potential_gradient, null),
                        getResources().getString(R.string.potential_gradient_conversion),
                        getResources().getString(R.string.potential_gradient_conversiond)));

        // Entry 123, opening Power_New.
        list.add(123,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.power, null),
                        getResources().getString(R.string.power_conversion),
                        getResources().getString(R.string.power_conversiond)));

        // The drawable is prefix and the strings are prefixes. A tap opens Prefixes.
        list.add(124,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.prefix, null),
                        getResources().getString(R.string.prefixes_conversion),
                        getResources().getString(R.string.prefixes_conversiond)));

        // Entry 125, opening Pressure_New.
        list.add(125,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pressure, null),
                        getResources().getString(R.string.pressure_conversion),
                        getResources().getString(R.string.pressure_conversiond)));

        // Entry 126, opening PressureGradient.
        list.add(126,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.pressure_gradient, null),
                        getResources().getString(R.string.pressure_gradient_conversion),
                        getResources().getString(R.string.pressure_gradient_conversiond)));

        // Entry 127, opening RadialPressure.
        list.add(127,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radial_pressure, null),
                        getResources().getString(R.string.radial_pressure_conversion),
                        getResources().getString(R.string.radial_pressure_conversiond)));

        // Entry 128, opening Radiation.
        list.add(128,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radiation, null),
                        getResources().getString(R.string.radiation_conversion),
                        getResources().getString(R.string.radiation_conversiond)));

        // The drawable is radiation_absorbed and the strings are radiation_absorbed_dose. The
        // heading maps to RadiationAbsorbed.
        list.add(129,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radiation_absorbed, null),
                        getResources().getString(R.string.radiation_absorbed_dose_conversion),
                        getResources().getString(R.string.radiation_absorbed_dose_conversiond)));

        // Entry 130, opening RadiationActivity.
        list.add(130,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radiation_activity, null),
                        getResources().getString(R.string.radiation_activity_conversion),
                        getResources().getString(R.string.radiation_activity_conversiond)));

        // Entry 131, opening RadiationExposure.
        list.add(131,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radiation_exposure, null),
                        getResources().getString(R.string.radiation_exposure_conversion),
                        getResources().getString(R.string.radiation_exposure_conversiond)));

        // Entry 132, opening RadiationIntensity.
        list.add(132,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.radiation_intensity, null),
                        getResources().getString(R.string.radiation_intensity_conversion),
                        getResources().getString(R.string.radiation_intensity_conversiond)));

        // Entry 133, opening RateOfChangeOfGrade.
        list.add(133,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.rate_of_change_of_grade, null),
                        getResources().getString(R.string.rate_of_change_of_grade_conversion),
                        getResources().getString(R.string.rate_of_change_of_grade_conversiond)));

        // Entry 134. The rate_of_temperature_change heading opens RateOfTempChange.
        list.add(134,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.rate_of_temperature_change, null),
                        getResources().getString(R.string.rate_of_temperature_change_conversion),
                        getResources().getString(R.string.rate_of_temperature_change_conversiond)));

        // Entry 135, opening ReactionRate.
        list.add(135,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.reaction_rate, null),
                        getResources().getString(R.string.reaction_rate_conversion),
                        getResources().getString(R.string.reaction_rate_conversiond)));

        // Entry 136, opening Salinity.
        list.add(136,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.salinity, null),
                        getResources().getString(R.string.salinity_conversion),
                        getResources().getString(R.string.salinity_conversiond)));

        // Entry 137. The second_moment_of_area heading opens SecondMoment.
        list.add(137,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.second_moment_of_area, null),
                        getResources().getString(R.string.second_moment_of_area_conversion),
                        getResources().getString(R.string.second_moment_of_area_conversiond)));

        // Entry 138. The second_order_reaction_rate heading opens SecondOrderReaction.
        list.add(138,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.second_order_reaction_rate, null),
                        getResources().getString(R.string.second_order_reaction_rate_conversion),
                        getResources().getString(R.string.second_order_reaction_rate_conversiond)));

        // Entry 139, opening SectionFactor.
        list.add(139,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.section_factor, null),
                        getResources().getString(R.string.section_factor_conversion),
                        getResources().getString(R.string.section_factor_conversiond)));

        // Entry 140. The slope_of_coexistence_curve heading opens SlopeOfCoexistence.
        list.add(140,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.slope_of_coexistence_curve, null),
                        getResources().getString(R.string.slope_of_coexistence_curve_conversion),
                        getResources().getString(R.string.slope_of_coexistence_curve_conversiond)));

        // Entry 141, opening SolidAngle.
        list.add(141,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.solid_angle, null),
                        getResources().getString(R.string.solid_angle_conversion),
                        getResources().getString(R.string.solid_angle_conversiond)));

        // Entry 142, opening Sound.
        list.add(142,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.sound, null),
                        getResources().getString(R.string.sound_conversion),
                        getResources().getString(R.string.sound_conversiond)));

        // Entry 143, opening SpecificEnergy.
        list.add(143,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_energy, null),
                        getResources().getString(R.string.specific_energy_conversion),
                        getResources().getString(R.string.specific_energy_conversiond)));

        // Entry 144, opening SpecificEntropy.
        list.add(144,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_entropy, null),
                        getResources().getString(R.string.specific_entropy_conversion),
                        getResources().getString(R.string.specific_entropy_conversiond)));

        // Entry 145. The specific_fuel_consumption heading opens SpecificFuelConsum.
        list.add(145,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_fuel_consumption, null),
                        getResources().getString(R.string.specific_fuel_consumption_conversion),
                        getResources().getString(R.string.specific_fuel_consumption_conversiond)));

        // Entry 146, opening SpecificHeatCapacity.
        list.add(146,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_heat_capacity, null),
                        getResources().getString(R.string.specific_heat_capacity_conversion),
                        getResources().getString(R.string.specific_heat_capacity_conversiond)));

        // Entry 147, opening SpecificWeight.
        list.add(147,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.specific_weight, null),
                        getResources().getString(R.string.specific_weight_conversion),
                        getResources().getString(R.string.specific_weight_conversiond)));

        // The drawable is substance and the strings are amt_of_substance. A tap opens Substance.
        list.add(148,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.substance, null),
                        getResources().getString(R.string.amt_of_substance_conversion),
                        getResources().getString(R.string.amt_of_substance_conversiond)));

        // The drawable is surface_charge and the strings are surface_charge_density. The heading
        // maps to SurfaceChargeDensity.
        list.add(149,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.surface_charge, null),
                        getResources().getString(R.string.surface_charge_density_conversion),
                        getResources().getString(R.string.surface_charge_density_conversiond)));

        // The drawable is surface_current and the strings are surface_current_density. The heading
        // maps to SurfaceCurrentDensity.
        list.add(150,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.surface_current, null),
                        getResources().getString(R.string.surface_current_density_conversion),
                        getResources().getString(R.string.surface_current_density_conversiond)));

        // Entry 151, opening SurfaceTension.
        list.add(151,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.surface_tension, null),
                        getResources().getString(R.string.surface_tension_conversion),
                        getResources().getString(R.string.surface_tension_conversiond)));

        // Entry 152, opening Temperature.
        list.add(152,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.temperature, null),
                        getResources().getString(R.string.temperature_conversion),
                        getResources().getString(R.string.temperature_conversiond)));

        // The drawable name uses temperature_coeff_of_resistance and the strings use
        // temp_coeff_of_resistance. A tap opens TempCoeffResistance.
        list.add(153,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.temperature_coeff_of_resistance, null),
                        getResources().getString(R.string.temp_coeff_of_resistance_conversion),
                        getResources().getString(R.string.temp_coeff_of_resistance_conversiond)));

        // The drawable is temperature_gradient and the strings are temp_gradient. The heading maps
        // to TempGradient.
        list.add(154,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.temperature_gradient, null),
                        getResources().getString(R.string.temp_gradient_conversion),
                        getResources().getString(R.string.temp_gradient_conversiond)));

        // Entry 155, opening TextureFillrate.
        list.add(155,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.texture_fillrate, null),
                        getResources().getString(R.string.texture_fillrate_conversion),
                        getResources().getString(R.string.texture_fillrate_conversiond)));

        // Entry 156, opening ThermalConductance.
        list.add(156,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thermal_conductance, null),
                        getResources().getString(R.string.thermal_conductance_conversion),
                        getResources().getString(R.string.thermal_conductance_conversiond)));

        // Entry 157, opening ThermalConductivity.
        list.add(157,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thermal_conductivity, null),
                        getResources().getString(R.string.thermal_conductivity_conversion),
                        getResources().getString(R.string.thermal_conductivity_conversiond)));

        // Entry 158, opening ThermalDiffusivity.
        list.add(158,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thermal_diffusivity, null),
                        getResources().getString(R.string.thermal_diffusivity_conversion),
                        getResources().getString(R.string.thermal_diffusivity_conversiond)));

        // Entry 159, opening ThermalExpansion.
        list.add(159,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thermal_expansion, null),
                        getResources().getString(R.string.thermal_expansion_conversion),
                        getResources().getString(R.string.thermal_expansion_conversiond)));

        // Entry 160, opening ThermalResistance.
        list.add(160,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thermal_resistance, null),
                        getResources().getString(R.string.thermal_resistance_conversion),
                        getResources().getString(R.string.thermal_resistance_conversiond)));

        // The drawable is thrust_specific_fuel_cons and the strings are
        // thrust_specific_fuel_consumption. The heading maps to ThrustSpecific.
        list.add(161,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.thrust_specific_fuel_cons, null),
                        getResources().getString(R.string.thrust_specific_fuel_consumption_conversion),
                        getResources().getString(R.string.thrust_specific_fuel_consumption_conversiond)));

        // Entry 162, opening Time_New.
        list.add(162,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.time, null),
                        getResources().getString(R.string.time_conversion),
                        getResources().getString(R.string.time_conversiond)));

        // Entry 163, opening TimeInverse.
        list.add(163,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.time_inverse, null),
                        getResources().getString(R.string.time_inverse_conversion),
                        getResources().getString(R.string.time_inverse_conversiond)));

        // Entry 164, opening Torque_New.
        list.add(164,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.torque, null),
                        getResources().getString(R.string.torque_conversion),
                        getResources().getString(R.string.torque_conversiond)));

        // Entry 165, opening TorsionConstant.
        list.add(165,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.torsion_constant, null),
                        getResources().getString(R.string.torsion_constant_conversion),
                        getResources().getString(R.string.torsion_constant_conversiond)));

        // Entry 166, opening Typography.
        list.add(166,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.typography, null),
                        getResources().getString(R.string.typography_conversion),
                        getResources().getString(R.string.typography_conversiond)));

        // The drawable is van_der_waals and the strings are van_der_waals_constanta. The heading
        // maps to WanDerWaalsA.
        list.add(167,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.van_der_waals, null),
                        getResources().getString(R.string.van_der_waals_constanta_conversion),
                        getResources().getString(R.string.van_der_waals_constanta_conversiond)));

        // Entry 168, opening Velocity_New.
        list.add(168,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.velocity, null),
                        getResources().getString(R.string.velocity_conversion),
                        getResources().getString(R.string.velocity_conversiond)));

        // Entry 169 reuses the velocity drawable from entry 168. Its angular_velocity heading is
        // what sends a tap to Velocity_Angular.
        list.add(169,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.velocity, null),
                        getResources().getString(R.string.angular_velocity_conversion),
                        getResources().getString(R.string.angular_velocity_conversiond)));

        // Entry 170, opening ViscosityDynamic.
        list.add(170,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.viscosity_dynamic, null),
                        getResources().getString(R.string.viscosity_dynamic_conversion),
                        getResources().getString(R.string.viscosity_dynamic_conversiond)));

        // Entry 171. The viscosity_kinematic heading opens ViscosityKi.
        list.add(171,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.viscosity_kinematic, null),
                        getResources().getString(R.string.viscosity_kinematic_conversion),
                        getResources().getString(R.string.viscosity_kinematic_conversiond)));

        // Entry 172 uses the shared volume drawable with the specific_volume strings and opens
        // Specific_Volume.
        list.add(172,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume, null),
                        getResources().getString(R.string.specific_volume_conversion),
                        getResources().getString(R.string.specific_volume_conversiond)));

        // Entry 173 also uses the volume drawable. It pairs the cooking_measurement heading with
        // the capacity_and_volume description, so a search can hit it through either text. Its
        // click branch tests the cooking_measurement heading and opens CapacityAndVolume.
        list.add(173,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume, null),
                        getResources().getString(R.string.cooking_measurement_conversion),
                        getResources().getString(R.string.capacity_and_volume_conversiond)));

        // The drawable is volume_charge and the strings are volume_charge_density. The heading
        // maps to VolumeChargeDensity.
        list.add(174,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_charge, null),
                        getResources().getString(R.string.volume_charge_density_conversion),
                        getResources().getString(R.string.volume_charge_density_conversiond)));

        // Entry 175, opening VolumeDensity.
        list.add(175,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_density, null),
                        getResources().getString(R.string.volume_density_conversion),
                        getResources().getString(R.string.volume_density_conversiond)));

        // Entry 176, opening VolumeDry.
        list.add(176,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_dry, null),
                        getResources().getString(R.string.volume_dry_conversion),
                        getResources().getString(R.string.volume_dry_conversiond)));

        // Entry 177, opening VolumeLumber.
        list.add(177,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volume_lumber, null),
                        getResources().getString(R.string.volume_lumber_conversion),
                        getResources().getString(R.string.volume_lumber_conversiond)));

        // Entry 178. The volumetric_displacement heading opens VolumetricDisp.
        list.add(178,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.volumetric_displacement, null),
                        getResources().getString(R.string.volumetric_displacement_conversion),
                        getResources().getString(R.string.volumetric_displacement_conversiond)));

        // Entry 179, opening Vorticity.
        list.add(179,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.vorticity, null),
                        getResources().getString(R.string.vorticity_conversion),
                        getResources().getString(R.string.vorticity_conversiond)));

        // Entry 180, the last one, which brings the list to 181 entries and opens WaveNumber. New
        // entries appended after it need index 181 and upward.
        list.add(180,
                new DataObject(ResourcesCompat.getDrawable(getResources(), R.drawable.wave_number, null),
                        getResources().getString(R.string.wave_number_conversion),
                        getResources().getString(R.string.wave_number_conversiond)));

        recyclerView = findViewById(R.id.recyclerview);
        // Declares that adapter changes do not change the RecyclerView's own size, so RecyclerView
        // does not need to re-measure itself when items change.
        recyclerView.setHasFixedSize(true);

        //  adapter
        myRecAdapter = new RecyclerviewAdapter(list, this);
        // A vertical linear layout gives one row per category, in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);

        // The spacing is read in pixels from a dimension resource and passed to
        // SpacesItemDecoration, which is added once here and stays across the adapter swaps done
        // by filter.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_cardview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // The dialog is built with this activity as its context. It is reached from the ad
        // listener and from onDestroy through the field.
        progress = new ProgressDialog(this);
        progress.setTitle(getResources().getString(R.string.loading));
        progress.setMessage(getResources().getString(R.string.loadtxt));
        // Not cancelable, so back presses and outside taps do not close it. Only the ad callbacks
        // below and onDestroy do.
        progress.setCancelable(false);
        // The dialog is shown only after the list and adapter are ready, so it covers a populated
        // screen until the ad answers.
        progress.show();
        // Only onAdLoaded, onAdFailedToLoad and onDestroy close the progress dialog. Until one of them runs,
        // the dialog stays up and cannot be cancelled. Any new way out of loading must also
        // dismiss it.
        mAdView.setAdListener(new AdListener() {
            // Nothing is done when the ad's full-screen content closes.
            @Override
            public void onAdClosed() {

            }

            // A failed load also dismisses the dialog, so a screen with no ad is still usable.
            public void onAdFailedToLoad(LoadAdError i) {
                progress.dismiss();
            }

            public void onAdLeftApplication() {

            }

            // Opening the ad needs no handling here.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // A successful load dismisses the dialog. onDestroy calls dismiss again later, so
                // the dialog can get more than one dismiss call.
                progress.dismiss();
            }
        });


    }


    /**
     * Builds the toolbar menu and wires the SearchView. This method must run before any search
     * callback can fire, since it registers this activity as the query listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates R.menu.search. The item looked up next and the item ids handled in
        // onOptionsItemSelected come from this menu resource.
        getMenuInflater().inflate(R.menu.search, menu);
        //searchview
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires the menu item's action view to be the androidx SearchView. Any other
        // view type there throws ClassCastException.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        //SearchManager: supplies the SearchableInfo for this activity.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Hands the SearchView the searchable configuration registered for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // search_src_text is the id of the text field inside the appcompat SearchView, which lets
        // its colors and hint be changed directly.
        TextView searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The query text and its hint are both drawn in opaque white.
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint(getResources().getString(R.string.search));
        //SearchView's "on text change listener".
        searchView.setOnQueryTextListener(this);
        // The superclass result decides whether the menu is shown; the framework default is true.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles taps on menu items. Each handled case returns true to consume the event, and any
     * other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item leaves through onBackPressed, while the toolbar navigation
                // listener calls finish directly.
                onBackPressed();
                return true;
            case R.id.action_important:
                // The rating dialog has two buttons in the accent color. Only the positive button
                // has a callback, which opens the app's store listing.
                MaterialDialog dialog = new MaterialDialog.Builder(Search_Conv.this)
                        .title(R.string.rating_title)
                        .content(R.string.rating_content)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText(R.string.back_text)
                        .negativeColorRes(R.color.colorAccent)
                        .onPositive((dialog1, which) -> {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" + APP_NAME));
                            try {
                                startActivity(marketIntent);
                            } catch (ActivityNotFoundException e) {
                                // No app store is installed to open the listing.
                            }
                            // Dismisses the dialog whether or not the store opened.
                            dialog1.dismiss();
                        })
                        .show();
                return true;
            case R.id.action_privacy:
                // Opens the PrivacyPolicy activity with no extras.
                Intent intent = new Intent(Search_Conv.this, PrivacyPolicy.class);
                startActivity(intent);
                return true;
            case R.id.menu_item_share:
                // Shares a fixed text from resources as text/plain through ACTION_SEND.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.send_text));
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                return true;
            default:
                // Ids not handled here, such as the search item, go to the superclass.
                return super.onOptionsItemSelected(item);
        }

    }//onOptionsItemSelected()

    /**
     * Submitting does no extra work, since filtering already happens on every text change.
     * Returning false leaves the SearchView to perform its default action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    /**
     * Runs on every edit of the query, including clearing it. It filters the full list and reports
     * whether anything matched.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Always filters the full list, so each call starts from all 181 entries. filter also
        // installs the new adapter as a side effect.
        List<DataObject> filteredModelList = filter(list, newText);
        if (filteredModelList.size() > 0) {
            // Passes the matches to setFilter on the adapter that filter has just installed. That
            // copies them into mModel and calls notifyDataSetChanged.
            myRecAdapter.setFilter(filteredModelList);
            return true;
        } else {
            // With no matches, filter has already installed an adapter over an empty list, so the
            // screen is blank behind this long Snackbar. Each further keystroke that still matches
            // nothing shows it again: typing "zzq" after "zz" found nothing gives a second
            // Snackbar.
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.notfound), Snackbar.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * Returns the entries of models whose heading or description contains query, ignoring case, in
     * their original order. Along the way it updates searchString and installs a new adapter and
     * layout manager showing that result.
     */
    private List<DataObject> filter(List<DataObject> models, String query) {
        // Lowercases with the default locale, the same locale onBindViewHolder uses, so matching
        // and highlighting agree. For example, "HeAt" becomes "heat".
        query = query.toLowerCase();
        // This must be stored before the adapter is set below, because binding reads searchString
        // to place the highlight.
        searchString = query;
        final List<DataObject> filteredModelList = new ArrayList<>();
        // Iterates in list order, so matches keep the order entries had in onCreate.
        for (DataObject model : models) {
            final String heading = model.getHeading().toLowerCase();
            final String description = model.getDescription().toLowerCase();
            // A plain substring test on either field. For example, the query "flux" matches a
            // heading that lowercases to "heat flux density". An empty query is contained in every
            // string, so clearing the search field brings back the full list.
            if (heading.contains(query) || description.contains(query)) {
                filteredModelList.add(model);

            }
        }
        //  adapter
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        // A new layout manager comes with each new adapter, so the list starts again from the top
        // after each query change.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        myRecAdapter.notifyDataSetChanged();
        // Returns the same list object the new adapter now displays.
        return filteredModelList;
    }

    //RecyclerView Adapter
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> {
        /**
         * The list shown by this adapter. The constructor stores the caller's list by reference.
         */
        public List<DataObject> DataList;
        public Context context;
        ArrayList<DataObject> mModel;

        /**
         * Keeps both arguments as given: no copy of DataList is made.
         */
        public RecyclerviewAdapter(List<DataObject> DataList, Context ctx) {
            this.DataList = DataList;
            this.context = ctx;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one row with attachToRoot false, because RecyclerView attaches the row view
            // itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false));
        }

        /**
         * Fills a row, then colors the first occurrence of searchString red in the heading and in
         * the description wherever each contains it.
         */
        @Override
        public void onBindViewHolder(VH holder, int position) {

            // Plain text is set first, so a recycled row never keeps the red span from the row it
            // showed before.
            holder.htxt.setText(DataList.get(position).getHeading());
            holder.dtxt.setText(DataList.get(position).getDescription());
            holder.img.setImageDrawable(DataList.get(position).getImage());
            DataObject model = DataList.get(position);
            // Lowercased with the default locale to match how filter lowercased searchString.
            String heading = model.getHeading().toLowerCase(Locale.getDefault());
            if (heading.contains(searchString)) {
                // indexOf finds only the first occurrence. For a heading "heat flux density" and
                // the query "flux", startPos is 5 and endPos is 5 + 4 = 9, so characters 5 to 8
                // turn red.
                int startPos = heading.indexOf(searchString);
                int endPos = startPos + searchString.length();
                // Wraps the text currently in htxt in a new Spannable so a color span can be
                // attached to it.
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end of the range
                // from taking the color.
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

            String description = model.getDescription().toLowerCase(Locale.getDefault());
            // The description is checked on its own, so one row can show red in both lines or only
            // in the description when the heading lacks the query.
            if (description.contains(searchString)) {
                int startPos = description.indexOf(searchString);
                int endPos = startPos + searchString.length();
                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.dtxt.getText());
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.dtxt.setText(spanText);
            }


        }

        @Override
        public int getItemCount() {
            // The row count follows DataList, the list passed to this adapter's constructor.
            return DataList.size();
        }

        /**
         * Copies the given entries into a new mModel list and asks RecyclerView to rebind every
         * row.
         */
        public void setFilter(List<DataObject> list) {
            mModel = new ArrayList<>();
            mModel.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views. Because it is an inner class of an inner class, its click
         * listener can call the activity's getResources and startActivity directly.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView htxt;
            TextView dtxt;
            ImageView img;
            TextView symbol, code;

            public VH(View itemView) {
                super(itemView);
                // The heading, description and icon views are looked up once per holder and reused
                // each time the row is rebound.
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);
                img = itemView.findViewById(R.id.image_view);

                // The listener is attached once, when the holder is created. It reads htxt at
                // click time, so it follows whichever entry the row shows now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString gives the plain characters even when htxt holds a highlighted
                        // Spannable, so the red span does not affect the comparisons below.
                        String title = htxt.getText().toString();

                        // The chain is tried top to bottom with exact, case-sensitive equals
                        // against each heading resource, and the first match starts its activity.
                        // If two resources held the same text, only the earlier branch would ever
                        // run. A title that matches no branch starts nothing.
                        if (title.equals(getResources().getString(R.string.acceleration_conversion))) {
                            // Reached from entry 0 of list, the first branch tried on every tap.
                            Intent intent = new Intent(Search_Conv.this, Acceleration_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.angular_acceleration_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Acceleration_Angular.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.angle_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Angle_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.angular_freq_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, AngularFrequency.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.angular_momentum_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, AngularMomentum.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.acquifer_loss_coeff_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, AquiferLoss.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.area_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Area_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.area_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, AreaDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.astro_unit_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Astronomical.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.atomic_volume_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, AtomicVolume.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.blood_sugar_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, BloodSugar.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.blood_cells_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, BloodCells.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.butter_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Butter.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.carrier_conc_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, CarrierConc.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.change_in_inductance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ChangeInInductance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.charge_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Charge.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.cholestrol_serum_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, CholestrolSerum.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.cholestrol_tri_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, CholestrolTrigly.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.coeff_of_linear_expansion_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, CoeffLinearExp.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.coeff_of_thermal_expansion_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, CoeffThermalExp.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.compressibility_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Compressibility.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.compressive_thrust_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, CompressiveThrust.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.computer_speed_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ComputerSpeed.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.concentration_molar_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ConMolar.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.concentration_solution_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ConSol.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.concentration_time_coeff_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ConcTimeCoeff.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.creatinine_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Creatinine.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.cryoscopic_constant_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Cryoscopic.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.current_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Current.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.damping_coeff_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DampingCoeff.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.data_storage_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DataStorage.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.data_transfer_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DataTransfer.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.debye_huckel_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DebyeHuckel.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.deflection_sensitivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DeflectionSensitivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Density_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.diffusivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Diffusivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.digital_image_resolution_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DIG.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.dna_length_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, DnaLength.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.rate_of_heat_transfer_conversion))) {
                            // Reached from entry 38, whose drawable name differs from its string
                            // names. The match goes by the heading string only.
                            Intent intent = new Intent(Search_Conv.this, RateOfHeatTransfer.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_conductance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricConductance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_conductivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricConductivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_dipole_moment_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricDipoleMoment.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_field_strength_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricFieldStrength.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_potential_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricPotential.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_resistance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricResistance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electric_resistivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectricResistivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.electrostatic_capacitance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ElectrostaticCap.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.emissive_power_per_unit_wavelength_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, EmissivePower.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.energy_and_work_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, EnergyAndWork.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.energy_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, EnergyDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.energy_per_mole_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, EnergyPerMole.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.energy_per_unit_length_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, EnergyPerUnitLength.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.entropy_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Entropy.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.equivalent_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Equivalent.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.equivalent_conductance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, EquivalentCond.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.feed_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Feed.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.first_order_reaction_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FirstOrderReaction.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.flexural_rigidity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FlexuralRigidity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.flow_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Flow.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.flow_mass_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FlowMass.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.flow_molar_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FlowMolar.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.font_size_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FontSize.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.force_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Force_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.moment_of_force_conversion))) {
                            // Reached from entry 63. That entry shares the force icon with entry
                            // 62, so only the heading text tells the two rows apart here.
                            Intent intent = new Intent(Search_Conv.this, MomentOfForce.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.fracture_toughness_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FractureToughness.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.frequency_wavelength_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FrequencyWavelength.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.fuel_consumption_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FuelConsumption.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.fuel_efficiency_mass_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FuelMass.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.fuel_efficiency_volume_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, FuelVol.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.glomerular_filtration_rate_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Glomerular.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.gravitational_field_intensity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, GravitationalFieldInt.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.gravitational_potential_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, GravitationalPotential.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.hall_petch_coeff_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, HallPetch.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.heat_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, HeatDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.heat_flux_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, HeatFluxDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.heat_transfer_coefficient_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, HeatTransfer.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.hemoglobin_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Hemoglobin.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.henrys_law_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, HenrysLaw.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.henrys_law_constant_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, HenrysLawConstant.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.hvac_efficiency_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Hvac.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.illumination_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Illumination.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.inductance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Inductance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.moment_of_inertia_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MomentOfInertia.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.latent_heat_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LatentHeat.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.distance_and_length_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Distance_And_Length.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.linear_atomic_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LinearAtomicDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.linear_charge_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LinearChargeDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.linear_current_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LinearCurrentDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.linear_mass_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LinearMassDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.luminance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Luminance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.luminous_efficacy_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LuminousEfficacy.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.luminous_energy_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LuminousEnergy.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.luminous_flux_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LuminousFlux.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.luminous_intensity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, LuminousIntensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetic_field_strength_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagneticFieldStrength.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetic_flux_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagneticFlux.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetic_flux_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagneticFluxDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetic_moment_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagneticMoment.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetic_permeability_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagneticPermeability.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetic_susceptibility_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagneticSusceptibility.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.magnetomotive_force_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MagnetomotiveForce.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.weight_and_mass_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, WeightAndMass.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.mass_flux_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MassFluxDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.meter_sensitivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MeterSensitivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.mobility_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Mobility.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.moisture_vapor_trans_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MoistureVapor.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.molality_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Molality.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.molar_conductivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MolarConduct.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.molar_enthalpy_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MolarEnthalpy.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.molar_flux_of_diff_comp_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MolarFlux.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.molar_specific_heat_cap_at_constant_vol_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MolarSpecificHeat.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.moment_of_inertia_per_unit_length_conversion))) {
                            // Reached from entry 111, the per-unit-length inertia entry, not from
                            // entry 82.
                            Intent intent = new Intent(Search_Conv.this, MomentOfInertiaLength.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.momentum_diffusivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, MomentumDiffusivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.moseley_prop_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Moseley.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.number_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, NumberDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.numbers_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Numeric.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.number_conversion2))) {
                            // Reached from entry 116, whose heading resource is
                            // number_conversion2.
                            Intent intent = new Intent(Search_Conv.this, Number.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.paper_quantity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, PaperQuantity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.permeability_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Permeability.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.pixel_fillrate_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, PixelFillrate.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.planar_atomic_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, PlanarAtomicDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.population_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, PopulationDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.potential_gradient_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, PotentialGradient.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.power_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Power_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.prefixes_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Prefixes.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.pressure_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Pressure_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.pressure_gradient_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, PressureGradient.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.radial_pressure_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RadialPressure.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.radiation_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Radiation.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.radiation_absorbed_dose_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RadiationAbsorbed.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.radiation_activity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RadiationActivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.radiation_exposure_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RadiationExposure.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.radiation_intensity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RadiationIntensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.rate_of_change_of_grade_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RateOfChangeOfGrade.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.rate_of_temperature_change_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, RateOfTempChange.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.reaction_rate_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ReactionRate.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.salinity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Salinity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.second_moment_of_area_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SecondMoment.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.second_order_reaction_rate_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SecondOrderReaction.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.section_factor_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SectionFactor.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.slope_of_coexistence_curve_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SlopeOfCoexistence.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.solid_angle_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SolidAngle.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.sound_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Sound.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.specific_energy_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SpecificEnergy.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.specific_entropy_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SpecificEntropy.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.specific_fuel_consumption_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SpecificFuelConsum.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.specific_heat_capacity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SpecificHeatCapacity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.specific_weight_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SpecificWeight.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.amt_of_substance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Substance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.surface_charge_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SurfaceChargeDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.surface_current_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SurfaceCurrentDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.surface_tension_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, SurfaceTension.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.temperature_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Temperature.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.temp_coeff_of_resistance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, TempCoeffResistance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.temp_gradient_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, TempGradient.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.texture_fillrate_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, TextureFillrate.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.thermal_conductance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ThermalConductance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.thermal_conductivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ThermalConductivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.thermal_diffusivity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ThermalDiffusivity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.thermal_expansion_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ThermalExpansion.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.thermal_resistance_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ThermalResistance.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.thrust_specific_fuel_consumption_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ThrustSpecific.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.time_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Time_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.time_inverse_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, TimeInverse.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.torque_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Torque_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.torsion_constant_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, TorsionConstant.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.typography_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Typography.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.van_der_waals_constanta_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, WanDerWaalsA.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.velocity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Velocity_New.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.angular_velocity_conversion))) {
                            // Reached from entry 169, which shares its icon with entry 168.
                            Intent intent = new Intent(Search_Conv.this, Velocity_Angular.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.viscosity_dynamic_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ViscosityDynamic.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.viscosity_kinematic_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, ViscosityKi.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.specific_volume_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Specific_Volume.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.cooking_measurement_conversion))) {
                            // Tested against the cooking_measurement heading of entry 173. Its
                            // description resource has a different name and plays no part in the
                            // match.
                            Intent intent = new Intent(Search_Conv.this, CapacityAndVolume.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.volume_charge_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, VolumeChargeDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.volume_density_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, VolumeDensity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.volume_dry_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, VolumeDry.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.volume_lumber_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, VolumeLumber.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.volumetric_displacement_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, VolumetricDisp.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.vorticity_conversion))) {
                            Intent intent = new Intent(Search_Conv.this, Vorticity.class);
                            startActivity(intent);

                        } else if (title.equals(getResources().getString(R.string.wave_number_conversion))) {
                            // Reached from entry 180, the last branch. A title that fails this
                            // test too falls through without starting any activity.
                            Intent intent = new Intent(Search_Conv.this, WaveNumber.class);
                            startActivity(intent);

                        }
                    }
                });


            }
        }
    }

    /**
     * Runs however the activity ends, including finish from the toolbar arrow or back from the
     * home item.
     */
    @Override
    protected void onDestroy() {
        // Closes the loading dialog with its screen if the ad has not answered yet.
        progress.dismiss();
        // The superclass teardown runs after the dialog has been dismissed.
        super.onDestroy();
    }
}

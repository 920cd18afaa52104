/*
 * Runs a four-stage calculation in which each button reads the previous stage's result from a
 * TextView, so the buttons must be pressed in order. proses1 turns the integers l, p and t into
 * 2*p*t + 2*l*t in txtLuas. proses2 multiplies that by jumlahlapisan and divides by 12.0 into
 * txtDlmliter. ubah multiplies that by 1.3 into txtDlmkg, and kali divides that by edkaleng into
 * txtJmlhkaleng. The only state shared between handlers is the text held by these views, which
 * bersihkan empties.
 */
package com.dalvavia.calculatorcat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CalculatorCat extends Activity {
	
	/**
	 * Editable inputs; the TextViews below hold echoed inputs and each stage's output, which the
	 * next stage reads back.
	 */
	private EditText l,p,t,jumlahlapisan,edkaleng;
	private TextView txtLebar,txtPanjang, txtTinggi,txtLuas,txtJumlahLapisan,txtDlmliter,
	txtDlmkg,txtSatuankgkaleng,txtJmlhkaleng;
	private Button proses1,proses2,ubah,kali,bersihkan;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_cat);
		
		l = findViewById(R.id.edL);
		p = findViewById(R.id.edP);
		t = findViewById(R.id.edT);
		jumlahlapisan = findViewById(R.id.edJumlahLapisan);
		edkaleng = findViewById(R.id.edSatuanKaleng);
		
		txtLebar = findViewById(R.id.txtLebar);
		txtPanjang = findViewById(R.id.txtPanjang);
		txtTinggi = findViewById(R.id.txtTinggi);
		txtLuas = findViewById(R.id.txtLuas);
		txtJumlahLapisan = findViewById(R.id.txtJumlahLapisan);
		txtDlmliter = findViewById(R.id.txtDlmliter);
		txtDlmkg = findViewById(R.id.txtDlmkg);
		txtSatuankgkaleng = findViewById(R.id.txtSatuankgkaleng);
		txtJmlhkaleng = findViewById(R.id.txtJmlhkaleng);
		
		proses1 = findViewById(R.id.btnProses1);
		proses2 = findViewById(R.id.btnProses2);
		ubah = findViewById(R.id.btnUbah);
		kali = findViewById(R.id.btnX);
		bersihkan = findViewById(R.id.btnBersihkan);
		
		proses1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// If any of the three fields is empty, only the toast is shown and the earlier
				// outputs stay as they were.
				if(!l.getText().toString().equals("") && !p.getText().toString().equals("") 
						&& !t.getText().toString().equals("")){
				
					String sL = l.getText().toString();
					String sP = p.getText().toString();
					String sT = t.getText().toString();
					
					int iL = Integer.parseInt(sL);
					int iP = Integer.parseInt(sP);
					int iT = Integer.parseInt(sT);
					
					// Example: l=3, p=4, t=2 gives LuasA=16 and LuasB=12, so txtLuas shows 28.
					int LuasA = iP * iT * 2;
					int LuasB = iL * iT * 2;
					int LuasDua = LuasA + LuasB;
					
					txtLebar.setText(sL);
					txtPanjang.setText(sP);
					txtTinggi.setText(sT);
					txtLuas.setText(Integer.toString(LuasDua));
				}
				
				else{
					
					Toast.makeText(CalculatorCat.this, "Silahkan Masukan Data dengan benar!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	proses2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// This stage reads txtLuas, so it works only after proses1 has filled it.
				if(!txtLuas.getText().toString().equals("") && !jumlahlapisan.getText().toString().equals("")){
				
					String sMeterpersegi = txtLuas.getText().toString();
					String sJumlahlapisan = jumlahlapisan.getText().toString();
					
					int iMeterpersegi = Integer.parseInt(sMeterpersegi);
					int iJumlahlapisan = Integer.parseInt(sJumlahlapisan);
					
					// The int product is computed first, and the 12.0 makes the division
					// floating-point; for example, 28*2/12.0 = 4.666…, which "#.##" shows as 4.67.
					double dHasil = iMeterpersegi * iJumlahlapisan / 12.0;
					
					// US symbols make the decimal separator a dot, which lets ubah read this text
					// back with Double.parseDouble.
					DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					
					txtJumlahLapisan.setText(sJumlahlapisan);
					txtDlmliter.setText(df.format(dHasil));
					
				}
				
				else {
					
					Toast.makeText(CalculatorCat.this, "Silahkan Masukan Data dengan benar!", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	
	ubah.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Only the litre result is checked, because this stage reads nothing else.
			if(txtDlmliter.getText().toString().equals("")){
				
				Toast.makeText(CalculatorCat.this, "Silahkan Masukan Data dengan benar!", Toast.LENGTH_SHORT).show();
			}
			
			else {
				
				String sLiter =txtDlmliter.getText().toString();
				double dLiter = Double.parseDouble(sLiter);
				double dKg = 1.3;
				// Example: 4.67*1.3 = 6.071, which is shown as 6.07.
				double dH = dLiter * dKg;
				
				DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
				txtDlmkg.setText(df.format(dH));
				
					
			}			
		}
	});
	
	kali.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if(!txtDlmkg.getText().toString().equals("") && !edkaleng.getText().toString().equals("")) {
				
				String sUbah = txtDlmkg.getText().toString();
				String sKaleng = edkaleng.getText().toString();
				
				double dUbah = Double.parseDouble(sUbah);
				double dKaleng = Double.parseDouble(sKaleng);
				
				DecimalFormat df = new DecimalFormat("#.##");
				
				// Example: 6.07 kg with 5 entered in edkaleng gives 1.214, which is shown as 1.21.
				double dX = dUbah / dKaleng;
				
				// The entered value is echoed next to the result, as the earlier stages do with
				// their inputs.
				txtSatuankgkaleng.setText(sKaleng);
				txtJmlhkaleng.setText(df.format(dX));				
			}
			
			else {
				Toast.makeText(CalculatorCat.this, "Silahkan Masukan Data dengan benar!", Toast.LENGTH_SHORT).show();
			}
		}
	});
	
	bersihkan.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Clearing the output views as well means the later stages find empty text and show
			// the toast until the earlier stages are run again.
			l.setText("");
			p.setText("");
			t.setText("");
			jumlahlapisan.setText("");
			edkaleng.setText("");
			txtLebar.setText("");
			txtPanjang.setText("");
			txtTinggi.setText("");
			txtLuas.setText("");
			txtJumlahLapisan.setText("");
			txtDlmliter.setText("");
			txtDlmkg.setText("");
			txtSatuankgkaleng.setText("");
			txtJmlhkaleng.setText("");			
		}
	});
	}

	/**
	 * Returning true lets the inflated menu be displayed.
	 */
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.calculator_cat, menu);
			return true;
		}
}

package dorlelor.app.com.yesmadamservices.core
